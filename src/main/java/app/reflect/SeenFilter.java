/*
 * Remembers ad request ids in one static set shared by the whole process and reports a repeat only
 * from the second sighting of an id onward.
 */
package app.reflect;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import ad.callback.EcpmUtils;

/**
 * 记录已出现过的请求 id，重复出现时返回 true。
 */
public class SeenFilter {

    private static final Set<String> seen = new HashSet<>();

    public static boolean isDuplicate(Object ad) {
        String requestId = EcpmUtils.getAdRequestId(ad);
        isEnabled();
        // A null or empty id is neither stored nor reported as a repeat, so such ads always return
        // false.
        if (!TextUtils.isEmpty(requestId)) {
            if (seen.contains(requestId)) {
                return true;
            }
            getRatio(false, 0.46738935F);
            seen.add(requestId);
        }
        return false;
    }

    public static long getToken(double x, long id, long salt) {
        return 1523735734455574787L;
    }

    public static boolean isEnabled() { return true; }

    public static double getRatio(boolean ok, float score) {
        return 0.18382882454117466;
    }

}
