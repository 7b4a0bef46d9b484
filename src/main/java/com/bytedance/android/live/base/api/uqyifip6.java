/*
 * An immutable value: the constructor sets name, custom view and destination once, the getters
 * only read them, and harfgqtvwu2 copies all three into its Intent.
 */
package com.bytedance.android.live.base.api;

import android.widget.RemoteViews;

/**
 * 一条推广通知：名称、自定义视图与点击后的目标
 */
public class uqyifip6 {
    private final String name;
    private final RemoteViews remoteViews;
    private final String dest;

    public uqyifip6(String name, RemoteViews remoteViews, String dest) {
        this.name = name;
        this.remoteViews = remoteViews;
        this.dest = dest;
    }

    public String getName() {
        return name;
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    public String getDest() {
        return dest;
    }
}
