/*
 * Describes one launcher shortcut and builds the platform ShortcutInfo for it. When the id, label
 * or intent action is missing, it fills in a default.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.text.TextUtils;

/**
 * 一个桌面快捷方式：id、名称、图标与打开的页面
 */
public class ouqocm3 {
    private final String id;
    private final String label;
    private final int iconRes;
    private final Intent intent;

    public ouqocm3(String id, String label, int iconRes, Intent intent) {
        this.id = id;
        this.label = label;
        this.iconRes = iconRes;
        this.intent = intent;
    }

    /**
     * 未给 id 时以图标资源区分
     */
    public String getId() {
        // For example, a null id with iconRes 12 gives "shortcut_12"; with no id, two shortcuts
        // that share an icon get the same id.
        return TextUtils.isEmpty(id) ? "shortcut_" + iconRes : id;
    }

    public String getLabel() {
        return label;
    }

    public ShortcutInfo toShortcutInfo(Context context) {
        // Works on a copy, so setting a default action does not change the intent this object
        // holds; a null intent becomes an empty one.
        Intent target = intent != null ? new Intent(intent) : new Intent();
        // ShortcutInfo rejects an intent that has no action, so an intent without one gets
        // ACTION_VIEW.
        if (target.getAction() == null) {
            target.setAction(Intent.ACTION_VIEW);
        }
        // Falls back to the app's own label, because the short label must not be empty.
        CharSequence shortLabel = TextUtils.isEmpty(label) ? context.getApplicationInfo().loadLabel(context.getPackageManager()) : label;
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, getId())
                .setShortLabel(shortLabel)
                .setIntent(target);
        // 0 is never a valid resource id, so in that case the shortcut is built without an icon.
        if (iconRes != 0) {
            builder.setIcon(Icon.createWithResource(context, iconRes));
        }
        return builder.build();
    }
}
