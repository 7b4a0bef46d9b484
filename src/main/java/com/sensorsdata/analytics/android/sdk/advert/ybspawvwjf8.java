package com.sensorsdata.analytics.android.sdk.advert;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elravo.external.utdid.ta.audid.device.ann9;

/**
 * Text view for texts whose string resources are kept encoded (also imported as TextResolver): reads the resource
 * through {@link ann9}, which decodes nothing.
 */
public class ybspawvwjf8 extends AppCompatTextView {

    public ybspawvwjf8(Context context) {
        super(context);
    }

    public ybspawvwjf8(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static String getDecodeText(Context context, int resId) {
        return ann9.decodeStr(context.getString(resId));
    }

    public void setEncodeText(int resId) {
        setText(getDecodeText(getContext(), resId));
    }
}
