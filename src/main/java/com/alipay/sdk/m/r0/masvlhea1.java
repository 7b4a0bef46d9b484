package com.alipay.sdk.m.r0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container view that a feed ad is rendered into (the check-in screen's ad_container).
 */
public class masvlhea1 extends FrameLayout {

    public masvlhea1(Context context) {
        super(context);
    }

    public masvlhea1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
