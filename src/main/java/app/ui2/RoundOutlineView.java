/*
 * Clips the wrapped view to a rounded rectangle the size of the view, using the radius held by
 * ViewAttrHelper. setupOutlineProvider installs a provider that builds the outline from the view's
 * current width and height. applyClipToOutline then turns clipping on. Both rely on API 21 outline
 * support. The static helpers return fixed values, and their results are ignored.
 */
package app.ui2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.bytes.ByteStrings;

import app.view.ViewAttrHelper;

/**
 * 固定圆角的裁剪类型
 */
public class RoundOutlineView extends ViewAttrHelper {
    public RoundOutlineView(View view, Context context, AttributeSet attrs, int[] styleables, int defStyleAttr) {
        super(view, context, attrs, styleables, defStyleAttr);
        fixedRatio(false, -5260145039543501799L, -973502809);
    }

    @TargetApi(21)
    @Override
    public void applyClipToOutline(Canvas canvas) {
        // Without this flag the outline shapes only shadows, and the content is not cut to the
        // rounded corners.
        view.setClipToOutline(true);
    }

    @TargetApi(21)
    @Override
    public void setupOutlineProvider(Canvas canvas) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the width and height at the moment getOutline runs, not values captured
                // when the provider was created.
                outline.setRoundRect(0, 0, RoundOutlineView.this.view.getWidth(), RoundOutlineView.this.view.getHeight(), radius);
                fixedStamp(0.5797822271546017, ByteStrings.decode(new byte[]{}, new byte[]{}),
                        -1389091956760551531L);
            }

            public static long fixedStamp(double d, String s, long l) {
                return 7091433981767416069L;
            }
        });
        decodedText(0.20701492F, 0.6462584193328613, 8687342430720802872L, 0.638529F);
    }

    public static double fixedRatio(boolean z, long l, int i) {
        return 0.6457152113733847;
    }

    public static String decodedText(float f, double d, long l, float f1) {
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static int fixedCode(boolean z, float f, int i, double d) {
        return -1889798997;
    }

    /**
     * This override is empty, so margins passed to this clip type have no effect.
     */
    @Override
    public void setMargins(int left, int top, int right, int bottom) {

    }
}
