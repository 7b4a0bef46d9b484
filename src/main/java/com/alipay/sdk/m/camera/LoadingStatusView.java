/*
 * Custom view that draws a ring whose shape depends on the status. One ValueAnimator writes a
 * 0-to-1 progress value and invalidates the view. The constructor starts an endless one-second
 * spin; playSuccessAnimation and playFailAnimation recolour the stroke and replace the spin with
 * one 300ms run. setStatus changes only what onDraw renders, so callers set the status and play
 * the matching animation together.
 */
package com.alipay.sdk.m.camera;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * 加载状态指示：加载中转圈，成功画勾，失败画叉。
 */
public class LoadingStatusView extends View {

    public enum Status {
        Loading, LoadSuccess, LoadFail
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private Status status = Status.Loading;
    private float progress;
    /**
     * Only one animator runs at a time; animate cancels the previous one before replacing it.
     */
    private ValueAnimator animator;

    public LoadingStatusView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        // Repeats until it is replaced or the view is detached.
        animate(0f, 1f, 1000, ValueAnimator.INFINITE);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    public void playFailAnimation() {
        paint.setColor(Color.RED);
        // A repeat count of 0 plays the animation once, so progress ends at 1 and the mark stays
        // fully drawn.
        animate(0f, 1f, 300, 0);
    }

    public void playSuccessAnimation() {
        paint.setColor(Color.GREEN);
        animate(0f, 1f, 300, 0);
    }

    private void animate(float from, float to, long duration, int repeat) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setRepeatCount(repeat);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops invalidation after detach; nothing restarts the animator on reattach.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the stroke width keeps the stroke from being clipped at the view's edges.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float w = getWidth();
        float h = getHeight();
        switch (status) {
            case LoadSuccess:
                canvas.drawArc(bounds, 0, 360 * progress, false, paint);
                canvas.drawLine(w * 0.28f, h * 0.52f, w * 0.44f, h * 0.68f, paint);
                // The tick's second stroke grows up and to the right from its corner; at progress
                // 0.5 it ends at 0.59w, 0.51h.
                canvas.drawLine(w * 0.44f, h * 0.68f, w * 0.44f + (w * 0.30f) * progress, h * 0.68f - (h * 0.34f) * progress, paint);
                break;
            case LoadFail:
                canvas.drawArc(bounds, 0, 360 * progress, false, paint);
                canvas.drawLine(w * 0.35f, h * 0.35f, w * (0.35f + 0.3f * progress), h * (0.35f + 0.3f * progress), paint);
                canvas.drawLine(w * 0.65f, h * 0.35f, w * (0.65f - 0.3f * progress), h * (0.35f + 0.3f * progress), paint);
                break;
            default:
                // Loading draws a fixed 270-degree arc whose start angle turns with progress, so
                // the arc spins.
                canvas.drawArc(bounds, 360 * progress, 270, false, paint);
                break;
        }
    }
}
