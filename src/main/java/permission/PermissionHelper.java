package permission;

import android.content.Context;

/**
 * Finds the app's resources by name.
 */
public class PermissionHelper {

    /** The id of the app's string resource with this name, or 0. */
    public static int getStringResId(Context context, String name) {
        if (context == null || name == null || name.isEmpty()) return 0;
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
