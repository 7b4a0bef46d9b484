package com.sensorsdata.analytics.android.sdk.exceptions;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The float view laid over a shown ad (its container, or the top screen); it reports the size it measures to so the
 * caller can centre it.
 */
public class txivu3 extends FrameLayout {

    public txivu3(Context context) {
        super(context);
    }

    private void measureSelf() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
    }

    public int getCalWidth() {
        measureSelf();
        return getMeasuredWidth();
    }

    public int getCalHeight() {
        measureSelf();
        return getMeasuredHeight();
    }
}
