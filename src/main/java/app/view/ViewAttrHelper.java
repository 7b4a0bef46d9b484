/*
 * Base for rounded-corner views. It reads the corner radius and maps each RoundedShape call onto a
 * subclass hook: draw goes to applyClipToOutline, drawShadow to setupOutlineProvider, and
 * setBounds to setMargins.
 */
package app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.net6.RoundedShape;

/**
 * 给 View 加圆角：半径取自样式数组的第一项，子类决定如何裁剪
 */
public abstract class ViewAttrHelper implements RoundedShape {
    protected final View view;
    protected float radius;

    public ViewAttrHelper(View view, Context context, AttributeSet attrs, int[] styleables, int defStyleAttr) {
        this.view = view;
        // With no styleables the radius stays 0 until setCornerRadius is called. Index 0 of the
        // array must be a dimension attribute.
        if (styleables != null && styleables.length > 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, styleables, defStyleAttr, 0);
            radius = a.getDimension(0, 0f);
            // Recycling returns the TypedArray to the system, so it must not be read after this
            // line.
            a.recycle();
        }
    }

    public abstract void applyClipToOutline(Canvas canvas);

    public abstract void setupOutlineProvider(Canvas canvas);

    public abstract void setMargins(int left, int top, int right, int bottom);

    @Override
    public void draw(Canvas canvas) {
        applyClipToOutline(canvas);
    }

    @Override
    public void drawShadow(Canvas canvas) {
        setupOutlineProvider(canvas);
    }

    @Override
    public void setCornerRadius(float radius) {
        this.radius = radius;
        // Invalidating makes the next draw, and with it the clip, use the new radius.
        view.invalidate();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        setMargins(left, top, right, bottom);
    }
}
