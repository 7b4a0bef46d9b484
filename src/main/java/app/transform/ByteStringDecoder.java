/*
 * Abstract base for a centre-crop bitmap transform. Subclasses supply only the cache key.
 */
package app.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

import app.image.AdListener;

/**
 * 图片变换基类: 居中裁剪到目标尺寸
 */
public abstract class ByteStringDecoder {

    public Bitmap transform(AdListener pool, Bitmap toTransform, int outWidth, int outHeight) {
        // In these cases the input comes back unchanged and no bitmap is allocated.
        if (toTransform == null || outWidth <= 0 || outHeight <= 0
                || (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight)) {
            return toTransform;
        }
        // The larger of the two ratios makes the image cover both target sides, and the overflow
        // is split evenly on both edges. Example: 200x100 into 100x100 gives a scale of max(0.5,
        // 1) = 1 and an x shift of (100-200)/2 = -50, so the middle 100 columns stay.
        float scale = Math.max((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - toTransform.getWidth() * scale) / 2f, (outHeight - toTransform.getHeight() * scale) / 2f);
        // A bitmap from the pool is reused when one comes back. Otherwise a new one is allocated.
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * Each subclass must feed its own identity into the digest, so that cached results of
     * different transforms do not collide.
     */
    public abstract void updateDiskCacheKey(MessageDigest messageDigest);

}
