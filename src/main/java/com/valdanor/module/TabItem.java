/*
 * Base for bottom-tab modules. A static block fills moduleMap by loading class names reflectively,
 * so a module class absent from the build is simply missing from the map. dyh8 creates an instance
 * by name, calls init with its config and keeps the item only if isValid holds. The page fragment
 * is created on first use and cached, and selection updates the showing flag.
 */
package com.valdanor.module;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.database.sqlite.xthty5;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

/**
 * 底部 Tab 的一项：由配置名称在 {@link #moduleMap} 中找到模块类型，模块负责创建该 Tab 的页面。
 */
public abstract class TabItem {

    /** 模块名称 -> 模块类型（名称即模块类上 @RetainedIds 记录的 id） */
    public static final HashMap<String, Class<? extends TabItem>> moduleMap = new HashMap<>();

    static {
        register("app.ads6.QfqWebFragmentFactory", "QFQ_WEB", "qfq_web");
        register("health.page.HealthFragmentFactory",
                "native_health_summary", "native_health_medal", "native_health_trend", "native_health_music");
        register("app.ads7.CheckeredAdProvider", "native_checkered");
    }

    /**
     * Several ids can map to one class; putting an id again replaces the earlier class.
     */
    private static void register(String className, String... ids) {
        try {
            // asSubclass throws ClassCastException when the class is not a TabItem, and that class
            // is skipped the same way as a missing one.
            Class<? extends TabItem> clz = Class.forName(className).asSubclass(TabItem.class);
            for (String id : ids) {
                moduleMap.put(id, clz);
            }
        } catch (ClassNotFoundException | ClassCastException | LinkageError ignored) {
            // 模块不在本次构建中
        }
    }

    protected Context context;
    protected xthty5 config;
    private Fragment fragment;
    private boolean showing;

    public void init(Context context, xthty5 config) {
        this.context = context;
        this.config = config;
    }

    public boolean isValid() {
        return config != null && !TextUtils.isEmpty(config.getName());
    }

    public xthty5 getConfig() {
        return config;
    }

    /**
     * 该 Tab 的页面，首次取用时创建
     */
    public Fragment getFragment() {
        if (fragment == null) {
            // A null result is not cached, so createFragment is tried again on the next call.
            fragment = createFragment();
        }
        return fragment;
    }

    public Fragment createFragment() {
        return null;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Subclasses overriding this must call super, or isShowing stops tracking selection.
     */
    public void onModuleSelected(Context context, boolean selected, boolean isTabClick) {
        showing = selected;
    }

    /**
     * Tab 曝光/点击统计
     */
    public void statistics(boolean isClick) {
    }
}
