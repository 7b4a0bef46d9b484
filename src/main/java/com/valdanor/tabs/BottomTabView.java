/*
 * Renders a horizontal bar of tabs from a list of TabItem objects, with one inflated child view
 * per tab, and tracks which tab is selected. setData replaces the list, takes the starting
 * selection and the height mode from TabNavigationManager, then inflates and binds each tab
 * through getOrCreateTabView and bindTabView. Clicks go through selectTab into selectPosition.
 * That call either fires the item's action without moving the selection, or deselects the old tab,
 * notifies the listener, rebinds both tabs and clears the new tab's badge. Badges come from the
 * manager's cache: text badges use the holder's dot view and ConstraintSet, and image badges use
 * DotBadgeDrawable instances kept per position.
 */
package com.valdanor.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.database.sqlite.xthty5;

import com.alipay.sdk.m.b0.vkymkhfuv8;
import com.alipay.sdk.web.ImageLoader;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.core.business.timer.erwufo5;
import com.sensorsdata.analytics.android.sdk.jsbridge.xcsokndke7;
import com.valdanor.module.TabItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.navigation.TabNavigationManager;

import app.ads2.ConfigHelper;

import app.eltatra.DotBadgeDrawable;

import app.badge.TabBadgeInfo;

import display.DisplayUtils;

import ads4.StringDecryptor;

public class BottomTabView extends LinearLayout {

    /**
     * Holders keyed by tab position, cleared and refilled in setData. Every per-tab method looks
     * up its holder here, so a missing key means the tab was never added and those methods return
     * early.
     */
    private final SparseArray<TabViewHolder> tabViews;

    /**
     * setData stores the caller's list by reference. It starts empty, so getOrCreateTabView and
     * bindTabView reject every position before the first setData.
     */
    private List<TabItem> tabItems;

    /**
     * Created on the first showDotAnimation call; while it is null, onWindowFocusChanged rebinds
     * badges each time focus is gained. An entry is removed when its badge is hidden, so the next
     * show builds a fresh drawable.
     */
    private SparseArray<DotBadgeDrawable> dotDrawables;

    private TabSelectedListener tabSelectedListener;

    /**
     * Index into tabItems of the selected tab. It defaults to 0, is overwritten from the manager
     * in setData, and changes only at the end of a selection change in selectPosition.
     */
    private int curPageIndex;

    /**
     * Starts true. setData can turn it false when a tab's ext map holds false under its key, and
     * nothing sets it back. When false, tabs use the no-clip layout and bindTabView enlarges the
     * selected tab.
     */
    private boolean useClipChildren;

    /**
     * Exact pixel height enforced in onMeasure: 72dp when useLargeHeight is set, otherwise 49dp,
     * converted by DisplayUtils.dpToPx.
     */
    private int tabHeight;

    /**
     * Applied only to non-protruding tabs and only while clipping is on. A new value from
     * setTabBackgroundId affects only tabs bound after the change.
     */
    @DrawableRes
    private int tabBackgroundId;
    /**
     * Read from TabNavigationManager.isProtruding in setData. It is false until then, so the
     * constructor computes the 49dp height.
     */
    private boolean useLargeHeight;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor delegates here. The bar layout is inflated into this view and a
     * height is computed before any data exists, so measuring works with no tabs.
     */
    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        curPageIndex = 0;
        tabItems = new ArrayList<>();
        tabViews = new SparseArray<>();

        useClipChildren = true;
        tabBackgroundId = xcsokndke7.drawable.bg_bottom_tab_view;

        LayoutInflater.from(context).inflate(xcsokndke7.layout.qfq_tab_layout, this);

        updateTabHeight();
    }

    /**
     * Scans tabItems in order and returns the first item whose config name equals name exactly,
     * skipping null configs. It returns null for a null or empty name, or when nothing matches.
     */
    public TabItem findTabByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (TabItem item : tabItems) {
            xthty5 tab = item.getConfig();
            if (tab != null && name.equals(tab.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Creates or reuses the holder at position, binds it, then appends its root view. A position
     * outside tabItems gives no holder, so nothing is added. setData calls this only after
     * removeAllViews.
     */
    public void addTab(int position) {
        TabViewHolder tabViewHolder = getOrCreateTabView(position);
        if (tabViewHolder != null) {
            bindTabView(tabViewHolder, position);
            addView(tabViewHolder.rootView);
        }
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    public TabSelectedListener getOnTabSelectedListener() {
        return tabSelectedListener;
    }

    public int getTabSize() {
        return tabItems == null ? 0 : tabItems.size();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's height spec and always measures at exactly tabHeight, so a layout
        // height set in XML has no effect on the bar.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(tabHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Rebinds every tab's badge on each focus gain until the first image badge creates
        // dotDrawables; after that this path no longer runs. tabViews.get(index) works because
        // holders are keyed 0 to n-1 by setData.
        if (hasWindowFocus && dotDrawables == null) {
            for (int index = 0; index < tabViews.size(); index++) {
                TabViewHolder holder = tabViews.get(index);
                bindTabBadge(index, holder);
            }
        }
    }

    /**
     * Programmatic selection; isTabClick is false, so no statistics call is made for it.
     */
    public void setCurPosition(int position) {
        selectPosition(position, false);
    }

    /**
     * A null or empty list leaves the current tabs untouched. Otherwise the manager's flags are
     * read and the height recomputed before the views are rebuilt, so the next measure uses the
     * new height.
     */
    public void setData(List<TabItem> tabs) {
        if (tabs == null || tabs.isEmpty()) {
            return;
        }

        useLargeHeight = TabNavigationManager.getInstance().isProtruding();
        curPageIndex = TabNavigationManager.getInstance().getSelectedIndex();

        updateTabHeight();

        tabItems = tabs;
        // Dropping all views and holders forces every tab to be inflated again, so each one gets
        // the layout matching the current useClipChildren.
        removeAllViews();
        tabViews.clear();
        for (int position = 0; position < tabs.size(); position++) {
            // Checked only until some tab disables clipping. That tab and every later one then get
            // the no-clip layout, while earlier tabs, already inflated, keep the regular one.
            if (useClipChildren) {
                Map<String, Object> ext = tabs.get(position).getConfig().getExt();
                if (ext != null) {
                    // Only a stored false disables clipping; a missing key or true leaves it on.
                    // The value is cast, so a non-Boolean value throws ClassCastException.
                    Boolean clipEnabled = (Boolean) ext.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (clipEnabled != null && !clipEnabled) {
                        useClipChildren = false;

                        ViewGroup parent = (ViewGroup) getParent();
                        // Lets this bar draw beyond its parent's clip, which the 66dp selected tab
                        // needs inside a 49dp bar. This requires an attached parent that is a
                        // ViewGroup.
                        parent.setClipChildren(false);

                        Object colorString = ext.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (colorString != null) {
                            // Color.parseColor throws IllegalArgumentException for an unrecognised
                            // string, and it is not caught here, unlike in parseColorSafe.
                            this.setBackgroundColor(Color.parseColor(String.valueOf(colorString)));
                        }
                    }
                }
            }

            // Marks the starting tab as selected without a click. statistics(false) is sent only
            // when ConfigHelper.isRemoteFlagB is on.
            if (curPageIndex == position) {
                TabItem item = tabs.get(position);
                item.onModuleSelected(getContext(), true, false);

                boolean isRemoteFlagB = ConfigHelper.isRemoteFlagB();
                if (isRemoteFlagB) {
                    item.statistics(false);
                }
            }
            tabs.get(position).getConfig().setTmpPos(position);
            addTab(position);
        }
    }

    /**
     * Any state other than VISIBLE is treated as GONE. A running animation is cancelled first so
     * the hidden dot does not keep animating. Visibility changes only for roots that got a
     * ConstraintSet.
     */
    public void setDotState(int position, int state) {
        TabViewHolder holder = tabViews.get(position);
        if (holder == null) {
            return;
        }
        if (state != View.VISIBLE && holder.dotView.getAnimation() != null) {
            holder.dotView.getAnimation().cancel();
        }
        if (holder.constraintSet != null) {
            holder.constraintSet.setVisibility(holder.dotView.getId(), state == View.VISIBLE ? View.VISIBLE : View.GONE);
            holder.constraintSet.applyTo((ConstraintLayout) holder.rootView);
        }
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setTabBackgroundId(@DrawableRes int tabBackgroundId) {
        this.tabBackgroundId = tabBackgroundId;
    }

    /**
     * Reuses the drawable cached for this position, so badgeInfo is read only when none exists; a
     * later call with different info keeps the first type and URL. Hiding detaches the drawable
     * and drops it from the cache. With isShow false and nothing cached, a drawable is built and
     * detached straight away.
     */
    public void showDotAnimation(int position, TabBadgeInfo badgeInfo, boolean isShow) {
        TabViewHolder holder = tabViews.get(position);
        if (holder == null) {
            return;
        }
        if (dotDrawables == null) {
            dotDrawables = new SparseArray<>();
        }
        DotBadgeDrawable drawable = dotDrawables.get(position);
        if (drawable == null) {
            drawable = new DotBadgeDrawable(getContext(), badgeInfo.type)
                .setImageUrl(badgeInfo.imageUrl);
            dotDrawables.put(position, drawable);
        }
        if (isShow) {
            drawable.attach(holder.rootView);
        } else {
            drawable.detach();
            dotDrawables.remove(position);
        }
    }

    /**
     * Z is set for every tab before any badge check: tab 0 gets 0 and tab 2 gets -2, so earlier
     * tabs draw above later ones where they overlap.
     */
    private void bindTabBadge(int position, TabViewHolder holder) {
        xthty5 config = tabItems.get(position).getConfig();
        TabBadgeInfo badgeInfo = TabNavigationManager.getInstance().findCachedItem(config.getUrl(), config.getName());

        if (holder != null && holder.rootView != null) {
            holder.rootView.setZ(-position);
        }

        // Without cached info, or with the config's dot flag off, only the Z change applies.
        if (badgeInfo == null || !config.isShowTabDot()) {
            return;
        }

        // Text badge: set the text, show the dot, then load an optional background and animation
        // by resource name. An id of 0 means not found and is skipped; exceptions are printed and
        // swallowed so the tab still binds.
        if (badgeInfo.text != null) {
            holder.dotView.setText(badgeInfo.text);
            if (holder.constraintSet != null) {
                holder.constraintSet.setVisibility(holder.dotView.getId(), View.VISIBLE);
                holder.constraintSet.applyTo((ConstraintLayout) holder.rootView);
            }

            if (!StringUtils.isEmpty(badgeInfo.backgroundName)) {
                try {
                    int resId = erwufo5.getDrawableId(getContext(), badgeInfo.backgroundName);
                    if (resId != 0) {
                        holder.dotView.setBackground(getResources().getDrawable(resId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!StringUtils.isEmpty(badgeInfo.animName)) {
                try {
                    int resId = erwufo5.getAnimId(getContext(), badgeInfo.animName);
                    if (resId != 0) {
                        Animation anim = AnimationUtils.loadAnimation(getContext(), resId);
                        if (anim != null) {
                            holder.dotView.startAnimation(anim);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs even without a text badge. useRatio gives the dot a dimension ratio and height 0,
        // so its height follows the ratio; otherwise the ratio is cleared and the height wraps its
        // content.
        if (holder.constraintSet != null) {
            if (badgeInfo.useRatio) {
                holder.constraintSet.setDimensionRatio(holder.dotView.getId(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                holder.constraintSet.constrainHeight(holder.dotView.getId(), 0);
            } else {
                holder.constraintSet.setDimensionRatio(holder.dotView.getId(), "");
                holder.constraintSet.constrainHeight(holder.dotView.getId(), ConstraintSet.WRAP_CONTENT);
            }
            holder.constraintSet.applyTo((ConstraintLayout) holder.rootView);
        }

        if (!TextUtils.isEmpty(badgeInfo.imageUrl)) {
            // Image badges attach 500 ms later through updateDotDelayed. The task is posted on the
            // dot view, so it runs on the UI thread with the position and badgeInfo captured now.
            holder.dotView.postDelayed(() -> updateDotDelayed(position, badgeInfo), 500);
        }
    }

    /**
     * Called when a tab is first added and again through refreshTabView on each selection change,
     * so every value it sets must depend only on the config and the item's showing state.
     */
    private void bindTabView(TabViewHolder holder, int position) {
        if (position < 0 || position >= tabItems.size()) {
            return;
        }

        TabItem tabItem = tabItems.get(position);
        xthty5 config = tabItem.getConfig();
        boolean isUseIconTint = config.isUseIconTint();

        String imgUrl;

        // Selected branch: the tint uses the selected colour only when tinting is enabled and no
        // selected image exists, and loading then falls back to the normal image. For example,
        // with tint on and an empty selected image, the normal image is shown tinted with the
        // selected colour.
        if (tabItem.isShowing()) {
            imgUrl = config.getSelectedImg();
            if (isUseIconTint && TextUtils.isEmpty(imgUrl)) {
                holder.iconView.setImageTintList(ColorStateList.valueOf(parseColorSafe(config.getSelectedColor())));
            } else {
                holder.iconView.setImageTintList(null);
            }
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = config.getNormalImg();
            }
            holder.titleView.setTextColor(parseColorSafe(config.getSelectedColor()));
        } else {
            // Unselected tabs always load the normal image, tinted with the normal colour only
            // when tinting is enabled.
            imgUrl = config.getNormalImg();
            holder.iconView.setImageTintList(
                    isUseIconTint ? ColorStateList.valueOf(parseColorSafe(config.getNormalColor())) : null);
            holder.titleView.setTextColor(parseColorSafe(config.getNormalColor()));
        }

        // In no-clip mode the selected tab is 66dp tall with a 16-unit title and a 48 by 44dp
        // icon. Other tabs wrap their content with a 12-unit title and a 32dp square icon. Unit 1
        // in setTextSize is TypedValue.COMPLEX_UNIT_DIP.
        if (!useClipChildren) {
            ViewGroup.LayoutParams lp = holder.rootView.getLayoutParams();
            if (tabItem.isShowing()) {
                lp.height = DisplayUtils.dpToPx(getContext(), 66);

                holder.titleView.setTextSize(1, 16);

                if (holder.constraintSet != null) {
                    holder.constraintSet.constrainWidth(holder.iconView.getId(), DisplayUtils.dpToPx(getContext(), 48));
                    holder.constraintSet.constrainHeight(holder.iconView.getId(), DisplayUtils.dpToPx(getContext(), 44));
                }
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                holder.titleView.setTextSize(1, 12);

                int iconSize = DisplayUtils.dpToPx(getContext(), 32);
                if (holder.constraintSet != null) {
                    holder.constraintSet.constrainWidth(holder.iconView.getId(), iconSize);
                    holder.constraintSet.constrainHeight(holder.iconView.getId(), iconSize);
                }
            }

            holder.rootView.setLayoutParams(lp);

            if (holder.constraintSet != null) {
                holder.constraintSet.applyTo((ConstraintLayout) holder.rootView);
            }
        }

        //加载图标
        ImageLoader.load(holder.iconView, imgUrl, 0, 0, 0, xcsokndke7.drawable.icon_default_tab);
        //设置点击
        if (config.isProtruding()) {
            // Protruding tabs keep a transparent root and make both the icon and the title
            // clickable. Other tabs take clicks on the content view and get tabBackgroundId only
            // while clipping is on.
            holder.rootView.setBackgroundColor(Color.TRANSPARENT);

            holder.iconView.setOnClickListener(view -> onIconClick(position, view));
            holder.titleView.setOnClickListener(view -> onProtrudingClick(position, view));
        } else {
            if (useClipChildren) {
                holder.rootView.setBackgroundResource(tabBackgroundId);
            }
            holder.contentView.setOnClickListener(view -> onContentClick(position, view));
        }
        //更新文案
        holder.titleView.setText(config.getTitle());
    }

    /**
     * Returns null for an out-of-range position, or the cached holder, or a new one. A new holder
     * is inflated from one of three layouts chosen by the protruding flag and useClipChildren,
     * with attachToRoot false so that addTab attaches it.
     */
    private TabViewHolder getOrCreateTabView(int position) {
        if (position < 0 || position >= tabItems.size()) {
            return null;
        }
        xthty5 config = tabItems.get(position).getConfig();
        TabViewHolder holder = tabViews.get(position);

        if (holder == null) {
            View rootView;
            if (config.isProtruding()) {
                rootView = LayoutInflater.from(getContext()).inflate(
                        xcsokndke7.layout.qfq_protruding_item_tab, this, false
                );
            } else {
                if (useClipChildren) {
                    rootView = LayoutInflater.from(getContext()).inflate(
                            xcsokndke7.layout.qfq_item_tab, this, false
                    );
                } else {
                    rootView = LayoutInflater.from(getContext()).inflate(
                            xcsokndke7.layout.qfq_no_clip_children_item_tab, this, false
                    );
                }
            }

            holder = new TabViewHolder(rootView);
            // append is fastest when keys arrive in increasing order, which is how setData's loop
            // adds them.
            tabViews.append(position, holder);
        }
        return holder;
    }

    private void onContentClick(int position, View view) {
        selectTab(position);
    }

    private void onIconClick(int position, View view) {
        selectTab(position);
    }

    private void onProtrudingClick(int position, View view) {
        selectTab(position);
    }

    private void refreshTabView(int position) {
        TabViewHolder holder = tabViews.get(position);
        if (holder == null) {
            return;
        }

        bindTabView(holder, position);
    }

    /**
     * Does no range check, so position must be a valid index. A tab with no title and no images is
     * treated as not yet configured and ignored. Action 1 runs the item without moving the
     * selection; reselecting the current tab does nothing.
     */
    private void selectPosition(int position, boolean isTabClick) {
        TabItem currentTabItem = tabItems.get(position);
        xthty5 config = currentTabItem.getConfig();
        //配置还未初始化
        if (TextUtils.isEmpty(config.getTitle()) && TextUtils.isEmpty(config.getNormalImg())
                && TextUtils.isEmpty(config.getSelectedImg())) {
            return;
        }

        boolean isRemoteFlagB = ConfigHelper.isRemoteFlagB();
        int action = config.getAction();
        if (action == 1) {
            currentTabItem.onModuleSelected(getContext(), false, isTabClick);

            if (isTabClick && isRemoteFlagB) {
                currentTabItem.statistics(true);
            }
        } else {
            if (curPageIndex == position) {
                return;
            }
            //将之前的item设置为未选中状态
            tabItems.get(curPageIndex).onModuleSelected(getContext(), false, false);
            refreshTabView(curPageIndex);

            //通知tab变化
            currentTabItem.onModuleSelected(getContext(), true, isTabClick);

            if (tabSelectedListener != null) {
                tabSelectedListener.onTabSelected(position);
            }

            if (isTabClick && isRemoteFlagB) {
                currentTabItem.statistics(true);
            }
            //将当前设置为选中状态
            refreshTabView(position);
            curPageIndex = position;
            updateTabDot(position, config);
        }
    }

    private void selectTab(int position) {
        selectPosition(position, true);
    }

    /**
     * Target of the delayed post in bindTabBadge; always shows the badge.
     */
    private void updateDotDelayed(int position, TabBadgeInfo badgeInfo) {
        showDotAnimation(position, badgeInfo, true);
    }

    /**
     * Clears the selected tab's cached badge. The text is hidden and set to null on the cached
     * object, so later binds skip it, and the image drawable is detached. If persist is set, the
     * badge is saved as JSON via vkymkhfuv8.putString under a prefix plus its key, or its name
     * when the key is empty.
     */
    private void updateTabDot(int position, xthty5 config) {
        TabBadgeInfo badgeInfo = TabNavigationManager.getInstance().findCachedItem(config.getUrl(), config.getName());
        if (badgeInfo == null || !badgeInfo.visible || !config.isShowTabDot()) {
            return;
        }

        if (badgeInfo.text != null) {
            setDotState(position, View.GONE);
            badgeInfo.text = null;
        }

        if (!TextUtils.isEmpty(badgeInfo.imageUrl)) {
            showDotAnimation(position, badgeInfo, false);
        }

        // 保存 Tab 角标信息
        if (badgeInfo.persist) {
            String key = TextUtils.isEmpty(badgeInfo.key) ? badgeInfo.name : badgeInfo.key;
            vkymkhfuv8.putString(getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key, JsonUtils.toJson(badgeInfo));
        }
    }

    /**
     * Called from the constructor and from setData; onMeasure reads the result.
     */
    private void updateTabHeight() {
        if (useLargeHeight) {
            tabHeight = DisplayUtils.dpToPx(getContext(), 72);
        } else {
            tabHeight = DisplayUtils.dpToPx(getContext(), 49);
        }
    }

    /**
     * Returns 0, which as ARGB is fully transparent, for an empty or unparseable string instead of
     * throwing.
     */
    private int parseColorSafe(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return 0;
        }
        try {
            return Color.parseColor(colorStr);
        } catch (IllegalArgumentException ex) {
            return 0;
        }
    }

    /**
     * Range-checked read that returns null for a null list or an index outside 0 to size-1.
     */
    public TabItem getTab(int index) {
        if (tabItems != null && tabItems.size() > 0 && index < tabItems.size() && index > -1) {
            return tabItems.get(index);
        } else {
            return null;
        }
    }

    /**
     * Same as setCurPosition, except the caller decides whether the selection counts as a tab
     * click for onModuleSelected and statistics.
     */
    public void setCurPosition2(int position, boolean is) {
        selectPosition(position, is);
    }

    /**
     * Called only when the selection actually moves, not for action-1 tabs or for reselecting the
     * current tab.
     */
    public interface TabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Each view reference comes from findViewById and is null if the inflated layout lacks that
     * id. The ConstraintSet is cloned only for ConstraintLayout roots, so other roots skip every
     * constraint update.
     */
    public static class TabViewHolder {

        public View rootView;
        public ImageView iconView;
        public TextView titleView;
        public View contentView;
        public TextView dotView;
        public ConstraintSet constraintSet;

        public TabViewHolder(View view) {
            rootView = view;
            iconView = view.findViewById(xcsokndke7.id.iv_icon);
            titleView = view.findViewById(xcsokndke7.id.tv_name);
            contentView = view.findViewById(xcsokndke7.id.content);
            dotView = view.findViewById(xcsokndke7.id.view_dot);

            if (view instanceof ConstraintLayout) {
                constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) rootView);
            }
        }
    }

}
