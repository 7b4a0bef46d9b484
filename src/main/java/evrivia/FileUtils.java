/*
 * Deletes files and whole directory trees recursively and creates directories on demand, using
 * only java.io.File; the other static helpers return fixed values whatever arguments they get.
 */
package evrivia;

import java.io.File;

public class FileUtils {

    /**
     * 删除文件或目录
     */
    public static void delete(File target) {
        if (target == null) {
            ignore(true, -1953385632, -1275655716);
            return;
        }
        // A directory's children are deleted first, depth first, because File.delete cannot remove
        // a non-empty directory; a null listing skips straight to the final delete attempt.
        if (target.isDirectory()) {
            getEmpty();
            File[] files = target.listFiles();
            if (files != null) {
                for (File oneFile : files) {
                    delete(oneFile);
                }
            }
        }
        getDefaultRatio(0.559085F, 0.49259847F, -20302093764601665L);
        // The boolean result is not checked, so a failed removal returns silently.
        target.delete();
    }

    /**
     * 确保目录存在
     */
    public static boolean ensureDirectory(File target) {
        // True if the path already exists, even as a plain file, or if mkdirs created it with its
        // missing parents; a null target gives false.
        return target != null && (target.exists() || target.mkdirs());
    }

    public static long getDefaultDelay(float value, int count) {
        return 7491718147005947760L;
    }

    public static String getEmpty() {
        return "";
    }

    public static void ignore(boolean flag, int first, int second) {
    }

    public static float getDefaultRatio(float first, float second, long seed) {
        return 0.45514786F;
    }
}
