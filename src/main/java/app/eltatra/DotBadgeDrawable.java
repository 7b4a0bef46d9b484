/*
 * Draws a badge in the top-right corner of a view's overlay: a red dot, or an image fetched once
 * from a URL. attach fixes the bounds from the view's width at that moment, adds the drawable to
 * the overlay and starts the fetch, while detach takes it off again. The fetch runs on its own
 * thread and hands the decoded bitmap to the main thread, where draw switches from the dot to the
 * image.
 */
package app.eltatra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 画在 Tab 右上角的角标：红点，或由图片地址加载的图片角标。
 */
public class DotBadgeDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int type;
    private final int size;
    private String imageUrl;
    private Bitmap image;
    private View host;

    public DotBadgeDrawable(Context context, int type) {
        this.type = type;
        // Side length in pixels is density times 8 for type 0 and 20 for any other type, so
        // density 3 gives 24 px or 60 px.
        this.size = (int) (context.getResources().getDisplayMetrics().density * (type == 0 ? 8 : 20));
        paint.setColor(Color.RED);
    }

    public DotBadgeDrawable setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public void attach(View view) {
        // Removes the drawable from any earlier host first, so it sits in one overlay at a time.
        detach();
        host = view;
        int right = view.getWidth();
        // Bounds are set once here from the current width and are not updated if the view is later
        // resized.
        setBounds(right - size, 0, right, size);
        view.getOverlay().add(this);
        loadImage();
    }

    public void detach() {
        if (host != null) {
            host.getOverlay().remove(this);
            host = null;
        }
    }

    private void loadImage() {
        // Skips the fetch when there is no URL or a bitmap is already held, so attaching again
        // reuses the image.
        if (TextUtils.isEmpty(imageUrl) || image != null) {
            return;
        }
        final String url = imageUrl;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // The bitmap is stored on the main thread, where draw also runs; if
                    // decodeStream returns null, draw keeps the dot.
                    main.post(() -> {
                        image = bitmap;
                        invalidateSelf();
                    });
                } finally {
                    connection.disconnect();
                }
            } catch (Exception ignored) {
                // 图片取不到时画红点
            }
        }).start();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (image != null) {
            canvas.drawBitmap(image, null, bounds, paint);
        } else {
            // Radius is half the shorter side, so 24 px bounds give a 12 px circle centred in the
            // square.
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the dot leaves the corners of its bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
