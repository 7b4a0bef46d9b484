/*
 * A plain view that fills a white rectangle from its left edge across the progress fraction of its
 * width; setProgress clamps the value and asks for a redraw.
 */
package com.alipay.sdk.m.v;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条：进度 0~1，由属性动画推进
 */
public class lmpeahlul3 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public lmpeahlul3(Context context) {
        this(context, null);
    }

    public lmpeahlul3(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        // Clamps to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is width times progress: at a width of 300 px and progress 0.4 it covers x from
        // 0 to 120.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
