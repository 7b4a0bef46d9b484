package app.ui.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * An interface for drawing bitmap images.
 */
public interface BitmapDrawer {

    /**
     * Sets the bounding rectangle for the drawn image.
     *
     * @param bounds The bounding rectangle for the drawn image.
     */
    void setBounds(Rect bounds);

    /**
     * Draws the given bitmap onto the specified canvas using the provided paint.
     *
     * @param canvas The canvas to draw the bitmap on.
     * @param paint  The paint used to draw the bitmap.
     * @param bitmap The bitmap to be drawn.
     */
    void draw(Canvas canvas, Paint paint, Bitmap bitmap);
}
