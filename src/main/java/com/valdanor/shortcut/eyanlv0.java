/*
 * Builds and starts intents that open the app from an outside entry. The intents carry the entry
 * source, its name and, optionally, a destination as string extras.
 */
package com.valdanor.shortcut;

import android.content.Context;
import android.content.Intent;

import com.elravo.build.cxsvoegocx5;

/**
 * 从外部入口（通知、小组件、fling）打开应用，并带上入口信息
 */
public class eyanlv0 {

    public static final String EXTRA_FROM = "entry_from";
    public static final String EXTRA_NAME = "entry_name";
    public static final String EXTRA_DEST = "entry_dest";

    /**
     * 打开应用首页的 Intent
     */
    public static Intent ᯞ(Context context, cxsvoegocx5 from, String name, String dest) {
        // Uses the package's launcher intent; when there is none, a bare intent limited to this
        // package is used instead.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
            intent.setPackage(context.getPackageName());
        }
        // NEW_TASK lets the intent be started from a non-activity context. SINGLE_TOP reuses an
        // instance already on top instead of stacking a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_FROM, from.name());
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_DEST, dest);
        return intent;
    }

    /**
     * 打开 intent 指定的页面，未指定时打开应用首页
     */
    public static void ଣ(Context context, cxsvoegocx5 from, String name, Intent intent) {
        // A supplied intent gets the flag and extras added in place, so the caller's object is
        // changed. from must not be null, because its name() is read.
        Intent target = intent != null ? intent : ᯞ(context, from, name, null);
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        target.putExtra(EXTRA_FROM, from.name());
        target.putExtra(EXTRA_NAME, name);
        context.startActivity(target);
    }
}
