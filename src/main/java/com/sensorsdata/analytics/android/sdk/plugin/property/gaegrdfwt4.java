/*
 * Square image view that shows the host app's launcher icon at 56 dp and passes click handling
 * straight to the caller's listener.
 */
package com.sensorsdata.analytics.android.sdk.plugin.property;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 悬浮广告入口：显示应用图标，点击交给外部处理
 */
public class gaegrdfwt4 extends AppCompatImageView {

    public gaegrdfwt4(Context context) {
        super(context);
        setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        // 56 dp in pixels, with the fraction cut off: at density 2.75 this is 154 px, and using it
        // for both min and max fixes the size.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
        setAdjustViewBounds(true);
        setMaxWidth(size);
        setMaxHeight(size);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        setOnClickListener(clickListener);
    }
}
