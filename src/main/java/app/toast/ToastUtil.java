/*
 * Shows Android toasts from raw text, resource text or format strings, using the short duration
 * unless the caller passes one. Every display path ends in showToast, which builds and shows the
 * Toast; the other methods only prepare the text.
 */
package app.toast;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

/**
 * Util class for show toast.
 */
public class ToastUtil {
	public static void showFormattedWithDuration(Context context, int resourceId, int duration, Object... object) {
		Resources resources = context.getResources();
		// String.format fills the resource's pattern with the varargs, so the pattern "%d of %d"
		// with (2, 5) gives "2 of 5". A pattern that doesn't match its arguments throws
		// IllegalFormatException before any toast appears.
		String text = String.format(resources.getString(resourceId), object);
		showToast(context, text, duration);
		ratio(-700875068);
	}

	public static void showText(Context context, CharSequence cs)
	{
		showToast(context, cs, Toast.LENGTH_SHORT);
	}

	/**
	 * Each call creates and shows a new Toast with no reuse, so rapid calls queue separate toasts.
	 * Like any Toast.makeText call, it needs a thread with a Looper, normally the main thread.
	 */
	public static void showToast(Context context, CharSequence text, int duration)
	{
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
		isPending();
	}

	public static void showFormatted(Context context, int resourceId, Object... object) {
		Resources resources = context.getResources();
		String text = String.format(resources.getString(resourceId), object);
		showToast(context, text, Toast.LENGTH_SHORT);
		ratio(-959038322);
	}

	public static void showResourceText(Context context, int resourceId) {
		// getText keeps any styling defined in the resource, unlike the getString call that the
		// formatted variants use.
		CharSequence cs = context.getResources().getText(resourceId);
		showToast(context, cs, Toast.LENGTH_SHORT);
		ratio(479327143);
	}

	public static void showResourceTextWithDuration(Context context, int resourceId, int duration) {
		CharSequence cs = context.getResources().getText(resourceId);
		showToast(context, cs, duration);
		token();
	}

	public static void showFormattedString(Context context, String str, Object... object) {
		String text = String.format(str, object);
		showToast(context, text, Toast.LENGTH_SHORT);
		isPending();
	}

	public static void showFormattedStringWithDuration(Context context, String str, int duration, Object... object)
	{
		// str is used directly as the format pattern, so a literal percent sign inside it must be
		// written as %%.
		String text = String.format(str, object);
		showToast(context, text, duration);
	}

	// Always returns a fixed value.
	public static float interpolate(String key, float from, float to, int steps) {
		return 0.54704064F;
	}

	// Does nothing.
	public static void setEnabled(boolean enabled) {}

	// Always returns a fixed value.
	public static float ratio(int seed) {
		return 0.9626508F;
	}

	// Always returns false.
	public static boolean isPending() {
		return false;
	}

	// Always returns a fixed value.
	public static long token() {
		return 674782199485720090L;
	}

}
