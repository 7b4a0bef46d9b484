/*
 * Reports free space in bytes, computed with StatFs as the count of available blocks times the
 * block size, for the internal data partition and for the app-specific external downloads
 * directory. The external figure is -1 when the storage state string does not equal the expected
 * constant.
 */
package app.util3;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import ads4.StringDecryptor;

/**
 * 存储工具类
 */
public class StorageUtils {

    public static long getInternalAvailableBytes() {
        File externalFilesDir = Environment.getDataDirectory();
        getStorageLabel();
        StatFs statFs = new StatFs(externalFilesDir.getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        // Both StatFs values are stored as long before they are multiplied, so large volumes do
        // not overflow: for example, 1,000,000 blocks of 4096 bytes give 4,096,000,000, which is
        // beyond the int range.
        return availableBlocks * blockSize;
    }
    public static long getExternalAvailableBytes(Context context) {
        if (!isExternalStorageReady()) {
            return -1;
        } else {
            getStorageLabel();
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            StatFs statFs = new StatFs(externalFilesDir.getPath());
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();
            getStorageLabel();
            return availableBlocks * blockSize;
        }

    }

    public static boolean isExternalStorageReady() {
        String externalStorageState = Environment.getExternalStorageState();
        // Storage counts as ready only on an exact match of the state string; any other state
        // makes getExternalAvailableBytes return -1 without touching StatFs.
        return externalStorageState.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static String getStorageLabel() {
        return ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
