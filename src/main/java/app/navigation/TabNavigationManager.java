package app.navigation;

import android.text.TextUtils;

import androidx.core.database.sqlite.xthty5;
import androidx.databinding.udyvb5;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.badge.TabBadgeInfo;
import app.jsbridge.AdUtils;

/**
 * 底部导航的状态：当前的 Tab 配置、选中的 Tab 和各 Tab 的角标。
 */
public class TabNavigationManager {

    private static volatile TabNavigationManager instance;

    private final List<xthty5> tabs = new ArrayList<>();
    private final Map<String, TabBadgeInfo> badges = new ConcurrentHashMap<>();
    private int selectedIndex;

    public static TabNavigationManager getInstance() {
        if (instance == null) {
            synchronized (TabNavigationManager.class) {
                if (instance == null) {
                    instance = new TabNavigationManager();
                }
            }
        }
        return instance;
    }

    public synchronized void setTabs(List<xthty5> configs) {
        tabs.clear();
        if (configs != null) {
            tabs.addAll(configs);
        }
        if (selectedIndex >= tabs.size()) {
            selectedIndex = 0;
        }
    }

    /**
     * 有凸起的 Tab 时底栏用大高度
     */
    public synchronized boolean isProtruding() {
        for (xthty5 tab : tabs) {
            if (tab.isProtruding()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 远程配置的数据块（底部导航列表、微信 AppID 等都在其中），未取到时为 null
     */
    public udyvb5 getConfig() {
        return AdUtils.getInstance().getConfig();
    }

    public synchronized int getSelectedIndex() {
        return selectedIndex;
    }

    public synchronized void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * 页面地址或名称对应的角标
     */
    public TabBadgeInfo findCachedItem(String url, String name) {
        TabBadgeInfo info = TextUtils.isEmpty(url) ? null : badges.get(url);
        if (info == null && !TextUtils.isEmpty(name)) {
            info = badges.get(name);
        }
        return info;
    }
}
