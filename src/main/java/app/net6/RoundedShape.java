/*
 * Interface for shapes drawn on a Canvas with a corner radius, bounds and a separate shadow pass,
 * plus two static helpers that return constants.
 */
package app.net6;

import android.graphics.Canvas;

/**
 * Contract for rounded-corner shapes drawn on a canvas.
 */
public interface RoundedShape {

    static float getScaleFactor() {
        return 0.72393215F;
    }

    /**
     * Returns the same constant whatever flag and value are given.
     */
    static double getRatio(boolean flag, long value) {
        return 0.7609616256444134;
    }

    void draw(Canvas canvas);

    void setCornerRadius(float radius);

    void setBounds(int left, int top, int right, int bottom);

    void drawShadow(Canvas canvas);
}
