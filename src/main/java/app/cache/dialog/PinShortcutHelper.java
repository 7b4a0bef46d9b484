/*
 * Manages launcher shortcuts from a list of ouqocm3 items. publishDynamicShortcuts converts a list
 * and installs it as the dynamic set. updateItems stores the pin candidates, and
 * requestPinShortcut then asks the system to pin the first candidate not already pinned, recording
 * its id in the static shortcutId. Calls go through the shared instance, and the candidate list
 * must be filled before a request can find anything.
 */
package app.cache.dialog;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.recyclerview.widget.ouqocm3;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌面快捷方式：发布动态快捷方式，并请求把候选快捷方式固定到桌面
 */
public class PinShortcutHelper {

    /** 最近一次请求固定的快捷方式 id */
    public static String shortcutId;

    private static final PinShortcutHelper INSTANCE = new PinShortcutHelper();

    /**
     * Pin candidates, kept in the order given; requestPinShortcut walks them front to back.
     */
    private final List<ouqocm3> items = new ArrayList<>();

    public static PinShortcutHelper getInstance() {
        return INSTANCE;
    }

    public void publishDynamicShortcuts(Context context, List<ouqocm3> shortcuts) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return;
        }
        List<ShortcutInfo> infos = new ArrayList<>();
        for (ouqocm3 shortcut : shortcuts) {
            infos.add(shortcut.toShortcutInfo(context));
        }
        // setDynamicShortcuts replaces all of the app's dynamic shortcuts, so any shortcut left
        // out of the list is dropped.
        manager.setDynamicShortcuts(infos);
    }

    /**
     * 设置可固定到桌面的候选快捷方式
     */
    public void updateItems(Context context, List<ouqocm3> shortcuts) {
        // The list is cleared first so it is replaced rather than appended to; a null list leaves
        // it empty.
        items.clear();
        if (shortcuts != null) {
            items.addAll(shortcuts);
        }
    }

    /**
     * 请求固定第一个尚未固定的候选快捷方式；发出请求时返回 true
     */
    public boolean requestPinShortcut(Context context) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null || !manager.isRequestPinShortcutSupported()) {
            return false;
        }
        List<String> pinned = new ArrayList<>();
        for (ShortcutInfo info : manager.getPinnedShortcuts()) {
            pinned.add(info.getId());
        }
        for (ouqocm3 item : items) {
            if (!pinned.contains(item.getId())) {
                // The id is set before the request, so it names this candidate even when the
                // system refuses it. For example, with candidates a, b and c and a already pinned,
                // b is requested.
                shortcutId = item.getId();
                return manager.requestPinShortcut(item.toShortcutInfo(context), null);
            }
        }
        return false;
    }
}
