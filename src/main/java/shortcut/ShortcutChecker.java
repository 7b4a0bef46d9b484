/*
 * Tells whether a shortcut with the given id is pinned on the launcher and enabled.
 */
package shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

/**
 * 快捷方式是否已固定在桌面且可用
 */
public class ShortcutChecker {

    public static boolean isSupported(Context context, String shortcutId) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        // No ShortcutManager, or a null id, means false.
        if (manager == null || shortcutId == null) {
            return false;
        }
        for (ShortcutInfo info : manager.getPinnedShortcuts()) {
            // Disabled pinned shortcuts don't count; the first enabled match returns true.
            if (shortcutId.equals(info.getId()) && info.isEnabled()) {
                return true;
            }
        }
        return false;
    }
}
