package app.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * A concrete implementation of {@link BitmapDrawer} that draws a rounded corner version of the input bitmap.
 */
public class RoundedBitmapDrawer implements BitmapDrawer {
  private final RectF bounds = new RectF();
  /** The rounding radius, in pixels. */
  private float cornerRadius;
  private Shader shader;

  /**
   * Constructs a new instance of the {@link RoundedBitmapDrawer} class.
   *
   * @param cornerRadius The rounding radius, in pixels.
   */
  public RoundedBitmapDrawer(@FloatRange(from = 0) float cornerRadius) {
    setCornerRadius(cornerRadius);
  }

  private void setCornerRadius(@FloatRange(from = 0) float radius) {
    radius = Math.max(0, radius);
    if (radius != this.cornerRadius) {
      this.cornerRadius = radius;
      this.shader = null;
    }
  }

  @NonNull public RectF getBounds() {
    return bounds;
  }

  @Override public void setBounds(Rect newBounds) {
    bounds.set(newBounds);
    shader = null;
  }

  /**
   * This method is used to draw a bitmap on the given canvas with the specified paint.
   *
   * @param canvas The canvas to draw the bitmap on.
   * @param paint The paint to use for drawing the bitmap.
   * @param bitmap The bitmap to be drawn.
   */
  @Override public void draw(Canvas canvas, Paint paint, Bitmap bitmap) {
    // If the corner radius is zero, simply draw the provided bitmap.
    if (cornerRadius == 0) {
      canvas.drawBitmap(bitmap, null, bounds, paint);
      return;
    }

    // If the shader has not been initialized, create it now.
    if (shader == null) {
      shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      Matrix matrix = new Matrix();
      // Translate the matrix to the top-left corner of the bounds.
      matrix.setTranslate(bounds.left, bounds.top);
      // Scale the matrix based on the ratio between the bitmap's width/height and the bounds' width/height.
      matrix.preScale(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
      shader.setLocalMatrix(matrix);
    }

    // Set the paint's shader to the bitmap shader.
    paint.setShader(shader);
    // Draw a rounded rectangle on the canvas with the bitmap as the shader.
    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
  }

  /**
   * Returns the corner radius of this rounded bitmap drawer.
   *
   * @return The corner radius of this rounded bitmap drawer.
   */
  @FloatRange(from = 0) public float getCornerRadius() {
    return cornerRadius;
  }

  /**
   * Changes the corner radius; negative values are treated as zero.
   *
   * @param radius The rounding radius, in pixels.
   */
  public void updateCornerRadius(@FloatRange(from = 0) float radius) {
    setCornerRadius(radius);
  }
}
