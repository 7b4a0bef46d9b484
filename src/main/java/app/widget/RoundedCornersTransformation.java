/*
 * Runs the parent transform, then redraws its result as a rounded rectangle into an ARGB_8888
 * bitmap of the same size. The corner radius is fixed at construction. The pool is asked for a
 * bitmap first, and a new one is created only when it returns null. getCacheKey joins the class
 * name with the rounded radius, so transforms with different radii get distinct keys.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.alipay.sdk.m.p0.tiv3;

import java.security.MessageDigest;

import app.image.AdListener;

import app.transform.ByteStringDecoder;

import app.codec.StringDecoder;

/**
 * 文件描述: 自定义圆角
 */
public class RoundedCornersTransformation extends ByteStringDecoder {

    /**
     * Corner radius in pixels, converted from dp once in the constructor.
     */
    private final float radius;

    public static void logMetric(int height, double width, int count, double density) {
    }

    public static float computeScale(long timestamp, float factor, int id) {
        return  0.13377845f;
    }

    public static String buildTag(long offset, String value, String one, double size) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean isTagValid(double size, String tag, double radius) {
        return false;
    }

    public static boolean checkFlag(boolean desired, long mask, long scale, int fallback) {
        return false;
    }



    /**
     * Delegates with a default of 10 dp.
     */
    public RoundedCornersTransformation(Context context) {
       this(context,10);
       checkFlag(false,-1896384233928005682L,8876840818413035154L,345047212);
    }

    public RoundedCornersTransformation(Context context, int dp) {
        checkFlag(true,-8159499920128436421L,-3644689588036006903L,-107202574);
        radius = tiv3.dip2px(context, dp);

    }

    @Override
    public Bitmap transform(
            AdListener pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap out= super.transform(pool,toTransform,outWidth,outHeight);
        buildTag(-6519407166081069910L, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),0.9635886094945714);
        return roundCorners(pool, out);
    }
    /**
     * 圆角处理
     */
    private Bitmap roundCorners(AdListener pool, Bitmap source) {
        // A null result from the parent transform is passed through unchanged.
        if (source == null) {
            return null;
        }
        logMetric(888450355,0.5295222299570702,-792772482, 0.1240667153995354);
        // Same width and height as the source, so the round rect below fills the whole output.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        computeScale(-359891546814111718L,0.048835337f,1140862664);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints source pixels at matching positions. Because the rectangle equals the
        // source bounds, CLAMP only affects the edge pixels.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        logMetric(-1724719380,0.41229443833585633,1950453857,0.5585875436622835);

        // The same radius on both axes gives circular rather than elliptical corners.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public String getCacheKey() {
        // For example, a radius of 27.5f rounds to 28 and gives the class name followed by "28".
        // Radii that round to the same integer share a key.
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
