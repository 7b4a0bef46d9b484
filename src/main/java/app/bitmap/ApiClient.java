package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.codec.Base64Codec;
import app.crypto.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

public class ApiClient {

    public static final String TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Closes the stream only if it is non-null and swallows any Throwable from close, so cleanup
     * in a finally block cannot replace the caller's result.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Base64-decodes str into image bytes and decodes them scaled from source density i to the
     * screen's density; any failure returns null instead of throwing.
     */
    public static Drawable loadDrawable(String str, Context context, int i) {
        BitmapDrawable bitmapDrawable = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(Base64Codec.decode(str));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Fall back to a source density of 240 dpi when none is given
            if (i <= 0) {
                i = 240;
            }
            options.inDensity = i;
            // For example, with inDensity 480 and a 240 dpi screen, BitmapFactory halves the
            // bitmap's width and height.
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(byteArrayInputStream, null, options);
            bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable e) {
        } finally {
            // The stream is still null here if the Base64 decode threw.
            closeQuietly(byteArrayInputStream);
        }
        return bitmapDrawable;
    }

    public static Drawable loadDefaultDrawable(String str, Context context) {
        // Treats the encoded image as 480 dpi source art.
        return ApiClient.loadDrawable(str, context, 480);
    }
}
