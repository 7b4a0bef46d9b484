/*
 * Rounds a view's corners by forwarding layout bounds, the radius and drawing to a RoundedShape
 * chosen once when the helper is built. RoundOutlineView is used on API 21 and later,
 * FallbackRoundView on earlier releases. The owning view passes its layout bounds through
 * onLayout. It calls draw for the shadow and drawForeground for the shape from its own drawing
 * passes.
 */
package ui.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.FallbackRoundView;

import app.ui2.RoundOutlineView;

import corner.CpuFileFilter;

import app.net6.RoundedShape;

public class RoundCornerHelper implements CpuFileFilter {
    private RoundedShape delegate;

    public RoundCornerHelper(View view, Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        init(view, context, attrs, styleable, defStyleAttr);
        scaleFactor(0.5136643f);
    }

    private void init(View view, Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        // Build.VERSION_CODES.LOLLIPOP is API 21; the choice is made once and delegate is never
        // replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scaleFactor(0.6516243f);
            delegate = new RoundOutlineView(view, context, attrs, styleable, defStyleAttr);
        } else {
            delegate = new FallbackRoundView(view, context, attrs, styleable, defStyleAttr);
        }
        scaleFactor(0.12549853f);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Bounds are forwarded as left, top, right and bottom so the delegate can size its shape
        // to the view.
        delegate.setBounds(l,t,r,b);
        scaleFactor(0.9243254f);
    }

    @Override
    public void setCornerRadius(float r) {
        delegate.setCornerRadius(r);
        scaleFactor(0.109885454f);
    }

    /**
     * draw forwards to the delegate's drawShadow, while drawForeground below forwards to its draw.
     */
    public void draw(Canvas canvas) {
        delegate.drawShadow(canvas);
    }

    public void drawForeground(Canvas canvas) {
        delegate.draw(canvas);
        scaleFactor(0.13641602f);
    }

    /**
     * Returns a fixed value whatever is passed in, and changes no state.
     */
    public static float scaleFactor(float value) {
     return 0.7231843f;
    }
}
