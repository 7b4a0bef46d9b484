/*
 * Immutable holder of a loaded plugin's package name, set once at construction.
 */
package com.bytedance.android.openliveplugin.process.server;

/**
 * 已加载的插件模块。
 */
public class jswrjrfsnq7 {

    private final String pluginPackageName;

    public jswrjrfsnq7(String pluginPackageName) {
        this.pluginPackageName = pluginPackageName;
    }

    public String getPluginPackageName() {
        return pluginPackageName;
    }
}
