package app.support;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix, registered for every run in robolectric.properties: Robolectric 4.18.1's own WallpaperManager shadow names
 * android.app.wallpaper.WallpaperDescription (SDK 36), which SDK 35 lacks, so asking for the live wallpaper fails
 * there; this one answers that no live wallpaper is set.
 */
@Implements(WallpaperManager.class)
public class NoLiveWallpaper {
    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }
}
