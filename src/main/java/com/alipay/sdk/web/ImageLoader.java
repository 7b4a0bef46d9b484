/*
 * Loads images into ImageViews: a resource id is set at once, while http and https URLs are
 * downloaded on a two-thread pool, optionally scaled to a fixed size and given rounded corners,
 * then posted back to the main thread. A weak map from each view to the URL it last asked for lets
 * a late download be dropped once the view has been given another URL, as happens with reused list
 * rows. The keys are weak, so the map does not keep views alive.
 */
package com.alipay.sdk.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载：资源图直接显示；网络图在后台下载后显示，下载前后显示占位图。
 */
public class ImageLoader {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** 每个 ImageView 最近一次要显示的地址 */
    private static final Map<ImageView, String> REQUESTS = new WeakHashMap<>();

    public static void load(ImageView view, @DrawableRes int resId) {
        // A resource id of 0 is skipped, leaving the view as it was.
        if (view != null && resId != 0) {
            view.setImageResource(resId);
        }
    }

    public static void load(ImageView view, String url) {
        // No size, no radius and no placeholder, so the image is shown as decoded.
        load(view, url, 0, 0, 0, 0);
    }

    public static void load(ImageView view, String url, int radius) {
        load(view, url, 0, 0, radius, 0);
    }

    public static void load(ImageView view, String url, int width, int height, int radius, @DrawableRes int placeholder) {
        if (view == null) {
            return;
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        synchronized (REQUESTS) {
            // Recorded before the URL check, so even an empty or non-http URL replaces an earlier
            // request and stops its pending result from being shown.
            REQUESTS.put(view, url);
        }
        // Only http and https URLs are fetched; anything else leaves the placeholder or the
        // earlier image in place.
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = download(url);
            // A failed download leaves the placeholder showing.
            if (bitmap == null) {
                return;
            }
            // Scaling needs both sides; a width with zero height keeps the decoded size.
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            if (radius > 0) {
                bitmap = round(bitmap, radius);
            }
            final Bitmap result = bitmap;
            MAIN.post(() -> {
                String latest;
                synchronized (REQUESTS) {
                    latest = REQUESTS.get(view);
                }
                // If the view asked for another URL meanwhile, this result is dropped.
                if (url.equals(latest)) {
                    view.setImageBitmap(result);
                }
            });
        });
    }

    private static Bitmap round(Bitmap source, int radius) {
        // The radius is in bitmap pixels; corners outside the rounded rectangle stay transparent
        // in the ARGB_8888 copy.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return output;
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second connect and read timeouts bound how long each pool thread waits on one
            // download.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any error, including a malformed URL or an HTTP error status, yields null.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
