/*
 * Base for the main screen. It puts a dxkrbvvaom9 pager beneath the layout, builds the bottom tabs
 * from the remote navigation list and reacts when the splash phase ends. loadTabs runs on create,
 * again when the SDK reports readiness if no page exists yet, and on each later resume. A JSON
 * snapshot of the last list applied skips the rebuild when nothing has changed. Subclasses supply
 * the layout and can hook onMainActivityCreate, loadTabInteractionAd and onAdFinished.
 */
package com.valdanor.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.database.sqlite.xthty5;
import androidx.databinding.udyvb5;

import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.sensorsdata.analytics.android.sdk.core.mediator.exposure.SplashPhase;
import com.valdanor.module.TabItem;
import com.valdanor.o.dxkrbvvaom9;
import com.valdanor.tabs.JsonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads9.AdUtils;
import app.navigation.TabNavigationManager;

import splash.SplashAdListener;

/**
 * 主界面的基类：页面由底部 Tab 切换，Tab 来自远程配置的导航列表；开屏结束后收到 {@link #onAdFinished(int)}。
 */
public abstract class dyh8 extends AppCompatActivity implements SplashAdListener {

    public dxkrbvvaom9 qfqPager;
    public WeakReference<dyh8> mWeakReference;
    /**
     * Stays true until the first onResume ends, so the resume right after onCreate doesn't rebuild
     * the tabs a second time.
     */
    public boolean firstOnResume = true;

    private boolean autoRefreshSettings = true;
    private String tabsJson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeakReference = new WeakReference<>(this);
        setContentView(getLayoutId());

        qfqPager = new dxkrbvvaom9(this);
        ViewGroup content = findViewById(android.R.id.content);
        // Index 0 places the pager behind the views from getLayoutId, which are drawn over it.
        content.addView(qfqPager, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        qfqPager.setOnPageSelectedListener(this::onBottomTabSelected);

        // The subclass hook runs after the pager exists but before the first tab build.
        onMainActivityCreate(savedInstanceState);
        loadTabs();
        // Only when the first build produced no pages; the callback skips the rebuild if the
        // activity has finished or been destroyed by then.
        if (qfqPager.getPageSize() == 0) {
            // 导航列表随远程配置下发：配置到达（SDK 就绪）后再建立 Tab
            tjkxna9.㾃().ຝ(success -> {
                if (!isFinishing() && !isDestroyed()) {
                    loadTabs();
                }
            });
        }

        // 开屏已结束时直接继续，否则等开屏结束
        SplashPhase splash = SplashPhase.getInstance();
        if (splash.isFinished()) {
            final int reason = splash.getFinishReason();
            // The reason is read now, and the call is posted so that onAdFinished runs after
            // onCreate returns rather than inside it.
            getWindow().getDecorView().post(() -> onAdFinished(reason));
        } else {
            // Paired with removeListener in onDestroy.
            splash.addListener(this);
        }
    }

    public void onMainActivityCreate(@Nullable Bundle savedInstanceState) {
    }

    public abstract int getLayoutId();

    /**
     * 回到前台时是否按远程配置刷新 Tab
     */
    public void setAutoRefreshSettings(boolean autoRefresh) {
        autoRefreshSettings = autoRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, because onCreate has just built the tabs.
        if (autoRefreshSettings && !firstOnResume) {
            loadTabs();
        }
        firstOnResume = false;
    }

    /**
     * 按远程配置的导航列表建立底部 Tab；列表没变时不重建
     */
    private void loadTabs() {
        udyvb5.BottomNavigationList navigation = AdUtils.getSourceNavigationList();
        List<Map<String, Object>> list = navigation == null ? null : navigation.getList();
        String json = JsonUtils.toJson(list);
        // A null list keeps the current tabs. A list whose JSON matches the last one applied
        // returns before anything is rebuilt.
        if (list == null || TextUtils.equals(json, tabsJson)) {
            return;
        }
        // Recorded before building, so entries that fail are not retried until the list itself
        // changes.
        tabsJson = json;

        List<TabItem> items = new ArrayList<>();
        List<xthty5> configs = new ArrayList<>();
        for (Map<String, Object> map : list) {
            // Each map becomes an xthty5 by a JSON round trip.
            xthty5 config = JsonUtils.fromJson(JsonUtils.toJson(map), xthty5.class);
            TabItem item = createItem(config);
            // Entries with no name, no registered module, or failing isValid after init are
            // dropped, which keeps configs index-aligned with items.
            if (item != null) {
                item.init(this, config);
                if (item.isValid()) {
                    items.add(item);
                    configs.add(config);
                }
            }
        }
        // The navigation manager and the bottom bar receive the same filtered lists in the same
        // order.
        TabNavigationManager.getInstance().setTabs(configs);
        qfqPager.getBottomTabView().setData(items);
    }

    private TabItem createItem(xthty5 config) {
        if (config == null || TextUtils.isEmpty(config.getName())) {
            return null;
        }
        Class<? extends TabItem> clz = TabItem.moduleMap.get(config.getName());
        if (clz == null) {
            return null;
        }
        // Any instantiation failure, such as an abstract class or no accessible no-argument
        // constructor, yields null, and the entry is dropped.
        try {
            return clz.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public TabItem getCurModule() {
        // Returns null while no tab exists.
        if (qfqPager == null || qfqPager.getPageSize() == 0) {
            return null;
        }
        return qfqPager.㥉(qfqPager.getCurPageIndex());
    }

    /**
     * 切换到名称为 tabName 的 Tab
     */
    public boolean switchTab(String tabName) {
        if (qfqPager == null || TextUtils.isEmpty(tabName)) {
            return false;
        }
        // Selects the first index whose config name equals tabName; returns false when the name is
        // empty or nothing matches.
        for (int i = 0; i < qfqPager.getPageSize(); i++) {
            xthty5 config = qfqPager.㥉(i).getConfig();
            if (config != null && tabName.equals(config.getName())) {
                qfqPager.setCurPage(i);
                return true;
            }
        }
        return false;
    }

    /**
     * 切换到页面地址为 url 的 Tab
     */
    public boolean switchTabByUrl(String url, String itemId) {
        if (qfqPager == null || qfqPager.getPageSize() == 0) {
            return false;
        }
        int index = qfqPager.ᙘ(url);
        // -1 means no page matched, and the current tab stays selected.
        if (index != -1) {
            qfqPager.setCurPage(index);
            return true;
        }
        return false;
    }

    /**
     * 底部 Tab 切换后：记下选中的 Tab，并按需展示 Tab 插屏
     */
    public void onBottomTabSelected(int index) {
        TabNavigationManager.getInstance().setSelectedIndex(index);
        loadTabInteractionAd();
    }

    public void loadTabInteractionAd() {
    }

    @Override
    public void onAdShow(String key, String uiName, String uiType) {
    }

    @Override
    public void onAdFinished(int reasonCode) {
    }

    @Override
    protected void onDestroy() {
        // Runs for every instance, including those that never registered because the splash had
        // already finished.
        SplashPhase.getInstance().removeListener(this);
        super.onDestroy();
    }
}
