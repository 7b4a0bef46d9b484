/*
 * Reports whether shared external storage can be written now. The volume must be mounted, and the
 * app must hold the write-storage permission.
 */
package app.stats;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

/**
 * 公共存储是否可写：外部存储已挂载且有写权限
 */
public class FeedStatsUtil {

    public static boolean isAvailable(Context context) {
        // A null context returns false here, before the permission check that needs it.
        if (context == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
