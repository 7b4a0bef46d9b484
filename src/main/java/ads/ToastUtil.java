/*
 * Shows text messages as Android toasts through one Toast held in a static field and reused for
 * every message. Each display path ends in showToast, which drops null or empty text and makes
 * sure showToastInternal runs on the main thread. Gravity and yOffset are applied only when that
 * shared Toast is first created, so later gravities or offsets do not move it. showDefaultToast
 * and showErrorToast take their text from a string resource looked up by name and fall back to a
 * decrypted string.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import ads4.StringDecryptor;

import permission.PermissionHelper;

/** Toast 工具类（复用单个 Toast 实例） */
public class ToastUtil {

    /**
     * Created lazily on the main thread and kept for the life of the process, together with the
     * context passed on first creation.
     */
    private static Toast toast;
    /**
     * Pixel offset read only when the shared toast is created; it is 0 until showToastAtBottom
     * sets it.
     */
    private static int yOffset;

    /**
     * 显示Toast消息
     *
     * @param context 上下文
     * @param message 消息文本
     * @param duration 显示时长（Toast.LENGTH_SHORT/LONG）
     * @param gravity 位置（Gravity.xxx）
     */
    public static void showToast(Context context, CharSequence message, int duration, int gravity) {
        if (message == null || message.length() == 0) {
            return;
        }

        getDensityRatio();

        // On the main thread the toast is shown synchronously; from any other thread the work is
        // posted, so showToast returns before the toast appears.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToastInternal(context, message, duration, gravity);
        } else {
            final Context appContext = context;
            new Handler(Looper.getMainLooper()).post(() -> {
                showToastInternal(appContext, message, duration, gravity);
            });
        }
        recordMetric(0.74857867F, 401762395, 0.42573768F, 0.54796F);
    }

    /**
     * 显示底部Toast消息
     *
     * @param context 上下文
     * @param message 消息文本
     */
    public static void showToastAtBottom(Context context, CharSequence message) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 100dp to pixels, rounding to nearest: density 2.75 gives 275.5, which becomes
        // 275; density 1.5 gives 150.5, which becomes 150. It takes effect only if the shared
        // toast does not exist yet.
        yOffset = (int) (100 * density + 0.5f);
        showToast(context, message, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private static void showToastInternal(Context context, CharSequence message, int duration, int gravity) {
        try {
            // This is the only place where gravity and offset are applied, so the first caller
            // fixes the position for all later messages.
            if (toast == null) {
                recordEvent(2071209574, 626950432, 0.13587025129704533);
                toast = Toast.makeText(context, message, duration);
                toast.setGravity(gravity, 0, yOffset);
            }
            // Updating the text of the existing instance makes a new message replace the current
            // one instead of adding a second toast.
            toast.setText(message);
            recordMetric(0.3167379F, -570594426, 0.42185658F, 0.059848487F);
            toast.show();
        } catch (Exception e) {
            // 捕获异常，防止应用崩溃
        }
    }

    /**
     * 按资源名显示提示消息，找不到资源时显示默认文本
     *
     * @param context 上下文
     */
    public static void showDefaultToast(Context context) {
        String key = StringDecryptor.decrypt(new byte[0], new byte[0]);
        // An id of 0 is treated as "resource not found" by the check below.
        int id = PermissionHelper.getStringResId(context, key);

        recordMetric(0.15145558F, 141037520, 0.8789819F, 0.18859285F);

        if (id != 0) {
            // 如果找到资源 ID，则使用该资源 ID 的字符串
            showToastMessage(context, context.getResources().getString(id));
        } else {
            // 如果没有找到资源 ID，则使用默认字符串
            String defaultKey = StringDecryptor.decrypt(new byte[0], new byte[0]);
            showToastMessage(context, defaultKey);
        }
    }

    /**
     * 按资源名显示提示消息，找不到资源时显示默认文本
     *
     * @param context 上下文
     */
    public static void showErrorToast(Context context) {
        String key = StringDecryptor.decrypt(new byte[0], new byte[0]);
        int id = PermissionHelper.getStringResId(context, key);

        getSessionId();

        if (id != 0) {
            // 如果找到资源 ID，则使用该资源 ID 的字符串
            showToastMessage(context, context.getResources().getString(id));
        } else {
            // 如果没有找到资源 ID，则使用默认字符串
            String errorKey = StringDecryptor.decrypt(new byte[0], new byte[0]);
            showToastMessage(context, errorKey);
        }
    }

    /**
     * 显示Toast消息
     *
     * @param context 上下文
     * @param message 消息文本
     */
    public static void showToastMessage(Context context, CharSequence message) {
        // Always short and centered, although the centering applies only if no shared toast exists
        // yet.
        int duration = Toast.LENGTH_SHORT;
        showCenteredToast(context, message, duration);
        getSessionId();
    }

    /**
     * 显示居中Toast消息
     *
     * @param context 上下文
     * @param message 消息文本
     * @param duration 显示时长
     */
    public static void showCenteredToast(Context context, CharSequence message, int duration) {
        showToast(context, message, duration, Gravity.CENTER);
    }

    public static void recordEvent(int id, int value, double factor) {
    }

    public static long getSessionId() {
        return -8743028509679700540L;
    }

    public static void recordMetric(float duration, int seed, float multiplier, float threshold) {
    }

    public static float getDensityRatio() {
        return 0.52428216F;
    }
}
