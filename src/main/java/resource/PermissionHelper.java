package resource;

import android.content.Context;

/**
 * Looks up the app's images by resource name: a drawable, else a mipmap of that name.
 */
public class PermissionHelper {

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getFallbackDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
