/*
 * Reports a cache-cleaning result for the app's internal and external files directories, whose
 * sizes getDirSize sums recursively. The amount reported depends on whether an hour has passed
 * since the timestamp stored under lastCleanTimeKey, which every call overwrites with the current
 * time, and is returned with formatted percentage text.
 */
package app.reward;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.valdanor.tabs.JsonUtils;

import java.io.File;
import java.util.Random;

import model.CacheSizeResult;

public class CacheCalculator {
    private final String lastCleanTimeKey = ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean isValidDir(File dir) {
        return dir != null && dir.exists() && dir.isDirectory();
    }

    private long getDirSize(File dir) {
        if (!isValidDir(dir)) {
            return 0;
        }
        long size = 0;
        // listFiles returns null on an I/O error, which counts as 0.
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File child : files) {
                size += (child.isDirectory() ? getDirSize(child) : child.length());
            }
        }
        return size;
    }

    public CacheSizeResult getCacheInfo(Context context) {
        long nowMs = System.currentTimeMillis();
        long lastCleanMs = SPUtils.getInstance().getLong(lastCleanTimeKey);
        long totalSizeBytes = getDirSize(context.getFilesDir()) + getDirSize(context.getExternalFilesDir(""));
        long cleanedSizeBytes;
        if (nowMs - lastCleanMs >= 60 * 60 * 1000) {
            // 10 to 30 percent of the total: 25 of 200 MB reports 50 MB.
            int percent = new Random().nextInt(21) + 10;
            cleanedSizeBytes = percent * totalSizeBytes / 100L;
        } else {
            // 0.3 to 5.2 MB in 0.1 steps: 12 gives about 1.5 MB, 1572864 bytes.
            float mb = new Random().nextInt(50) * 0.1f + 0.3f;
            cleanedSizeBytes = (long) (mb * 1024 * 1024);
        }
        // Capped at the total, so empty directories report 0 and the percentage below never
        // exceeds 100.
        cleanedSizeBytes = Math.min(cleanedSizeBytes, totalSizeBytes);
        SPUtils.getInstance().put(lastCleanTimeKey, nowMs);
        float cleanedPercent = totalSizeBytes > 0 ? cleanedSizeBytes * 100.0f / totalSizeBytes : 0f;
        String text = JsonUtils.format(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), cleanedPercent);
        return new CacheSizeResult(cleanedSizeBytes, text);
    }
}
