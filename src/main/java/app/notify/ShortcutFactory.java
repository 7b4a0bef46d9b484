/*
 * Static factories that pack a name, a display source and a click target into the promotion item
 * classes; nothing here loads images or shows anything. The two async variants differ only in
 * scale, which createDefaultAsyncShortcut fixes at 1, and createResourceShortcut passes a null url
 * together with a resource id.
 */
package app.notify;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.activity.contextaware.qaqjoqsgky2;
import androidx.core.text.mbpseihhb2;
import androidx.recyclerview.widget.ouqocm3;

import com.bytedance.android.live.base.api.uqyifip6;

/**
 * 构建推广项：通知（自定义视图）、悬浮/壁纸推广与桌面快捷方式
 */
public class ShortcutFactory {

    /**
     * 以布局 layoutId 为视图的推广通知，点击打开 intent
     */
    public static uqyifip6 createRemoteViewShortcut(Context context, String name, int layoutId, Intent intent) {
        // RemoteViews keeps only the package name and layout id; the layout is inflated later by
        // whatever displays it.
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        // The intent travels as an intent-scheme URI string, and a null intent becomes a null URI.
        return new uqyifip6(name, views, intent == null ? null : intent.toUri(Intent.URI_INTENT_SCHEME));
    }

    /**
     * 图片从网址异步加载的推广项
     */
    public static qaqjoqsgky2 createDefaultAsyncShortcut(Context context, String name, mbpseihhb2 position, String url, Intent intent) {
        return new qaqjoqsgky2(name, position, url, 0, 1f, intent);
    }

    /**
     * 图片从网址异步加载、按 scale 缩放的推广项
     */
    public static qaqjoqsgky2 createAsyncIconShortcut(Context context, String name, mbpseihhb2 position, String url, float scale, Intent intent) {
        return new qaqjoqsgky2(name, position, url, 0, scale, intent);
    }

    /**
     * 图片取自资源的推广项
     */
    public static qaqjoqsgky2 createResourceShortcut(Context context, String name, mbpseihhb2 position, int resId, Intent intent) {
        return new qaqjoqsgky2(name, position, null, resId, 1f, intent);
    }

    public static ouqocm3 createLabeledShortcut(Context context, String id, String label, int iconRes, Intent intent) {
        return new ouqocm3(id, label, iconRes, intent);
    }
}
