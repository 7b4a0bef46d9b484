/*
 * A vertical layout that puts a page area above a bottom tab bar and shows one fragment per tab in
 * that area. Taps on the bar reach onTabSelected, while setCurPage moves the bar and the page
 * together; both paths end in showPage. showPage hides every cached fragment except the target,
 * then adds or shows the target in one transaction. curPageIndex stays -1 until a page is shown,
 * and the first page appears by itself once tabs are added to the bar. The host context must be a
 * FragmentActivity, or no page is ever shown.
 */
package com.valdanor.o;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.database.sqlite.xthty5;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valdanor.module.TabItem;
import com.valdanor.tabs.BottomTabView;

/**
 * Tab 分页：上方为当前 Tab 的页面，下方为底部 Tab 栏；页面随 Tab 切换。
 */
public class dxkrbvvaom9 extends LinearLayout {

    private final FrameLayout pageContainer;
    private final BottomTabView bottomTabView;
    /**
     * Fragments that showPage has put in the container, keyed by tab index; later transactions
     * hide them from this map.
     */
    private final SparseArray<Fragment> shownPages = new SparseArray<>();
    /**
     * -1 means no page has been shown yet; showCurrentPage acts only in that state.
     */
    private int curPageIndex = -1;
    private BottomTabView.TabSelectedListener pageSelectedListener;

    public dxkrbvvaom9(Context context) {
        this(context, null);
    }

    public dxkrbvvaom9(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        pageContainer = new FrameLayout(context);
        pageContainer.setId(View.generateViewId());
        // Height 0 with weight 1 gives the page area all the height the tab bar leaves, and the
        // generated ID is the container ID that fragments are added into.
        addView(pageContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        bottomTabView = new BottomTabView(context);
        addView(bottomTabView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bottomTabView.setOnTabSelectedListener(this::onTabSelected);
        // Tab 数据装入后显示当前 Tab 的页面
        bottomTabView.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Posted, not run at once, so it runs after the child is in place. Once the first
                // page is shown, later additions do nothing because curPageIndex is no longer -1.
                post(dxkrbvvaom9.this::showCurrentPage);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    public BottomTabView getBottomTabView() {
        return bottomTabView;
    }

    public void setOnPageSelectedListener(BottomTabView.TabSelectedListener listener) {
        pageSelectedListener = listener;
    }

    public int getPageSize() {
        return bottomTabView.getTabSize();
    }

    public int getCurPageIndex() {
        // Reports 0 instead of -1 before any page is shown.
        return Math.max(curPageIndex, 0);
    }

    /**
     * 第 index 个 Tab
     */
    public TabItem 㥉(int index) {
        return bottomTabView.getTab(index);
    }

    /**
     * 页面地址与 url 相符的 Tab 序号，没有时为 -1
     */
    public int ᙘ(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        // The first matching tab wins: a query of "list" matches a tab whose address is
        // "shop/list" through endsWith.
        for (int i = 0; i < getPageSize(); i++) {
            xthty5 config = 㥉(i).getConfig();
            if (config != null && config.getUrl() != null
                    && (config.getUrl().equals(url) || config.getUrl().endsWith(url))) {
                return i;
            }
        }
        return -1;
    }

    public void setCurPage(int index) {
        if (index < 0 || index >= getPageSize()) {
            return;
        }
        // The bar's highlight moves first. If the bar reports that through its listener, the
        // direct showPage call below finds curPageIndex already equal to index and returns, so the
        // page switches only once. pageSelectedListener hears only selections that pass through
        // onTabSelected.
        bottomTabView.setCurPosition(index);
        showPage(index);
    }

    private void onTabSelected(int position) {
        showPage(position);
        if (pageSelectedListener != null) {
            pageSelectedListener.onTabSelected(position);
        }
    }

    private void showCurrentPage() {
        if (curPageIndex < 0 && getPageSize() > 0) {
            showPage(bottomTabView.getCurPageIndex());
        }
    }

    private void showPage(int index) {
        // Reselecting the current tab, or passing an index out of range, changes nothing.
        if (index == curPageIndex || index < 0 || index >= getPageSize()) {
            return;
        }
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) getContext();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Fragment page = 㥉(index).getFragment();
        // Set before the transaction, so a tab whose fragment is null still becomes current: the
        // other pages are hidden and the area is left empty.
        curPageIndex = index;
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < shownPages.size(); i++) {
            Fragment other = shownPages.valueAt(i);
            if (other != page && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (page != null) {
            shownPages.put(index, page);
            // A fragment added earlier is only shown again and keeps its state; a new one is added
            // into pageContainer.
            if (page.isAdded()) {
                transaction.show(page);
            } else {
                transaction.add(pageContainer.getId(), page);
            }
        }
        // commitAllowingStateLoss lets a switch made after the activity saved its state go through
        // instead of throwing, but that change is then missing from the saved state.
        transaction.commitAllowingStateLoss();
    }
}
