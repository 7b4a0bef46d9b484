/*
 * Looks up resource ids by name and type in the app's own package through Resources.getIdentifier.
 */
package com.sensorsdata.analytics.android.sdk.core.business.timer;

import android.content.Context;

/**
 * 按名称查资源 id，找不到时为 0。
 */
public class erwufo5 {

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getMipmapId(Context context, String name) {
        return getId(context, name, "mipmap");
    }

    public static int getAnimId(Context context, String name) {
        return getId(context, name, "anim");
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists, so callers must check
     * for 0.
     */
    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
