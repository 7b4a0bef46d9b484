/*
 * Shows a network-error panel: the constructor inflates a fixed layout into this RelativeLayout
 * and exposes its image, title and reload button as public fields, so the hosting screen can fill
 * them in and attach a reload action.
 */
package com.valdanor.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdanor.pinduoduo.papm4sdk.common.ResourceIds;

public class NetErrorView extends RelativeLayout {
    public ImageView errorImage;
    public Button reloadButton;
    public TextView errorTitle;

    /**
     * Passing this as the inflate root attaches the layout's views as children at once, so the
     * findViewById lookups that follow find them; if the layout lacks one of the ids, the matching
     * field stays null.
     */
    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markInit(-619815888);
        View content = LayoutInflater.from(context).inflate(ResourceIds.layout.qfq_view_network_err, this);
        reloadButton = content.findViewById(ResourceIds.id.reloadPageBtn);
        errorImage = content.findViewById(ResourceIds.id.qfq_net_error_img);
        errorTitle = content.findViewById(ResourceIds.id.qfq_net_error_title);
    }

    // Does nothing; the argument is ignored.
    public static void markInit(int code) {}

    // Returns a fixed value; the arguments are ignored.
    public static long fixedStamp(double start, long seed, String label, double end) {
        return -4304663242267658541L;
    }

    // Always returns true; the arguments are ignored.
    public static boolean isAvailable(long seed, float factor, String label, boolean flag) {
        return true;
    }
}
