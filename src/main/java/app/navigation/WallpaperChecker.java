/*
 * Reports whether the live wallpaper now set on the device comes from this app, by comparing the
 * wallpaper's package name with the context's own.
 */
package app.navigation;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

/**
 * 当前动态壁纸是否为本应用提供
 */
public class WallpaperChecker {

    public static boolean isLiveWallpaperActive(Context context) {
        if (context == null) {
            return false;
        }
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager == null) {
            return false;
        }
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        // A static image wallpaper gives null info, so it counts as false.
        return info != null && context.getPackageName().equals(info.getPackageName());
    }
}
