package app.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.view.ViewAttrHelper;

/**
 * 没有 Outline 时的圆角：按圆角矩形路径裁剪画布
 */
public class FallbackRoundView extends ViewAttrHelper {
    private final RectF bounds = new RectF();
    private final Path path = new Path();

    public FallbackRoundView(View view, Context context, AttributeSet attrs, int[] styleables, int defStyleAttr) {
        super(view, context, attrs, styleables, defStyleAttr);
    }

    @Override
    public void applyClipToOutline(Canvas canvas) {
        path.reset();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
    }

    @Override
    public void setupOutlineProvider(Canvas canvas) {
    }

    @Override
    public void setMargins(int left, int top, int right, int bottom) {
        bounds.set(0, 0, right - left, bottom - top);
    }
}
