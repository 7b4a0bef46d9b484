/*
 * Builds a settings-style user center screen for subclasses: it inflates the subclass's layout,
 * fills a RecyclerView from getItemList or, when that is empty, from UserCoinManager's LiveData,
 * and routes each row tap by its action string. Alongside the list it shows a feed ad and an
 * interstitial ad, each behind a flag that timerHandler sets again after a gap read from the
 * arguments. It also fills a panel with at most two task cards and a record label from weiak9
 * callbacks. onCreateView fixes the order: contentView is inflated first because findViewById
 * reads it, then the ad settings are read before any ad is shown.
 */
package com.elravo.adn.extend.view.shake;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.sxgrec2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.m.g0.ejf0;
import com.alipay.sdk.http.weiak9;
import com.alipay.sdk.web.ImageLoader;
import com.elravo.adn.extend.view.hfbyck4;
import com.elravo.plugin.api.library.core.splitinstall.protocol.aekmo2;
import com.elravo.sdk.business.negative.model.config.suucrakvwt2;
import com.sensorsdata.analytics.android.autotrack.aop.rlhmk0;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.xcsokndke7;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.tabs.JsonUtils;

import app.launch.PageLauncher;
import app.ads9.AdUtils;
import app.ads2.ConfigHelper;
import app.ads2.ConfigManager;
import app.ads3.ServiceHub;
import com.valdanor.api.ApiConfig;
import app.json.JsonTypeToken;
import app.coin.UserCoinManager;
import ads4.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the content layout, an optional fixed item list and the channel view toggle,
 * and may override the row layout, unknown-action handling and per-row binding.
 */
public abstract class UserCenterFragment extends ejf0 {

    /**
     * The same four keys read the caller's arguments in onCreateView(Bundle) and also write and
     * read the saved state, so both bundles share one naming.
     */
    public static final String FEED_AD_GAP_SECOND = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String DIALOG_AD_GAP_SECOND = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String FEED_AD_CODE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String INTERACTION_AD_CODE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Time of the last tap on the version row (index 6); it starts at 0, so the first tap ever
     * begins a fresh run.
     */
    private long lastVersionClickedTime;
    /**
     * Number of close version-row taps in the current run; reaching 7 opens the SDK info page and
     * resets it to 0.
     */
    private long lastVersionClickedCount = 0;
    private RecyclerView.Adapter<rlhmk0> adapter;
    /**
     * Rows read by the adapter; initRecycleView and applyList replace the whole field and then
     * call notifyDataSetChanged, and this class does not edit it in place.
     */
    private List<ConfigManager> list = new ArrayList<>();

    /**
     * Milliseconds once onCreateView(Bundle) has run: the argument holds seconds and is multiplied
     * by 1000.
     */
    private int feedAdGapTime = 0;
    /**
     * Dialog gap in milliseconds, or -1 when the argument was absent, which turns the interstitial
     * off.
     */
    private int dialogAdGapTime = 0;
    private String feedAdCode;
    private String interactionAdCode;
    /**
     * Gates for the two ads: each is cleared when its ad is shown and set again by a delayed
     * allowFeedAd or allowDialogAd.
     */
    private boolean feedAdShow = true;
    private boolean dialogAdShow = true;
    /**
     * Bound to the Looper of the thread that constructs the fragment; it runs the delayed gate
     * resets and is emptied in onDestroyView.
     */
    private Handler timerHandler = new Handler();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come first: findViewById reads contentView and returns null until it is set.
        contentView = inflater.inflate(getContentLayoutId(), container, false);
        // Reads the ad gaps and codes before loadQfqAdvert uses them.
        onCreateView(savedInstanceState);
        // The layout must contain recyclerView, because initRecycleView uses that view without a
        // null check.
        initRecycleView();
        toogleCheckedChannelView();
        loadQfqAdvert();
        loadOtherTabs();
        fetchRecord();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timerHandler != null) {
            // Drops every pending reset so no posted runnable fires after the view is gone.
            timerHandler.removeCallbacksAndMessages(null);
            // the dropped resets run now, so the ads show again in the new view
            allowFeedAd();
            // A negative gap means the interstitial is off, so its gate is left as it is.
            if (dialogAdGapTime >= 0) allowDialogAd();
        }
    }

    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        super.onFragmentVisible(isVisibleToUser);
        // Each time the fragment becomes visible the ad check runs again; the two gates decide
        // whether anything is shown.
        if (isVisibleToUser) {
            loadQfqAdvert();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The gaps saved here are already in milliseconds, and onCreateView(Bundle) restores them
        // as they are, without the 60-second floor or the multiplication; argument 90 becomes
        // 90000 ms, is saved as 90000 and restored as 90000. feedAdShow and dialogAdShow are not
        // saved, so a recreated fragment starts with both gates at their field defaults.
        outState.putInt(FEED_AD_GAP_SECOND, feedAdGapTime);
        outState.putInt(DIALOG_AD_GAP_SECOND, dialogAdGapTime);
        outState.putString(FEED_AD_CODE, feedAdCode);
        outState.putString(INTERACTION_AD_CODE, interactionAdCode);
        super.onSaveInstanceState(outState);
    }

    private void loadQfqAdvert() {
        try {
            // Called from onCreateView and onFragmentVisible; returns early while detached or
            // before inflation.
            if (!isAdded() || contentView == null)
                return;
            int resourceId = xcsokndke7.id.advertIv;
            // Both ads need the advertIv container in the layout and ConfigHelper.isRemoteFlagB to
            // be true.
            if (findViewById(resourceId) == null || !ConfigHelper.isRemoteFlagB())
                return;
            // The feed ad is shown, then gated for feedAdGapTime: with a 60000 ms gap, shown at
            // time t, skipped when visible again at t+30 s, shown again at t+61 s.
            if (feedAdShow) {
                FrameLayout advertIv = findViewById(resourceId);
                advertIv.setVisibility(View.VISIBLE);
                AdShowHelper.showFeed(getActivity(), advertIv, feedAdCode, null);
                refreshFeedAdLogic();
            }
            // The gate is cleared before the interstitial is requested, so a second call while it
            // is loading does not request another.
            if (isVisible && dialogAdShow) {
                dialogAdShow = false;
                AdShowHelper.showInterstitial(getActivity(), 2, interactionAdCode, true, new suucrakvwt2.IInteractionAdCallback() {
                    @Override
                    public void onResponse(boolean isSuccess, String message) {
                        // Runs on success and on failure alike, so the gap starts even when no ad
                        // showed.
                        refreshDialogAdLogic();
                    }
                });
            }
        } catch (Exception e) {
            // Any failure while showing ads is only logged; the rest of the fragment keeps
            // working.
            e.printStackTrace();
        }

    }

    /**
     * Puts the id and url into a JSONObject and hands it to a weiak9 chain; a failed put is only
     * logged and the chain still runs with whatever was added.
     */
    private void recommend2Summary0602(String recommendId, String url) {
        // An empty id sends nothing.
        if (TextUtils.isEmpty(recommendId))
            return;
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), recommendId);
            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback overrides nothing, so this method reads no result.
        weiak9.㞡(ApiConfig.getDeviceToken(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .㭇(data)
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                });
    }

    /**
     * A negative gap returns at once and leaves dialogAdShow false, since loadQfqAdvert already
     * cleared it, so the interstitial stays off.
     */
    private void refreshDialogAdLogic() {
        int time = dialogAdGapTime;
        if (time < 0) {
            return;
        } else {
            dialogAdShow = false;
            timerHandler.postDelayed(this::allowDialogAd, time);
        }
    }

    private void allowDialogAd() {
        dialogAdShow = true;
    }

    /**
     * Closes the feed gate and reopens it feedAdGapTime ms later through timerHandler.
     */
    private void refreshFeedAdLogic() {
        feedAdShow = false;
        timerHandler.postDelayed(this::allowFeedAd, feedAdGapTime);
    }

    private void allowFeedAd() {
        feedAdShow = true;
    }


    private void initRecycleView() {

        // Supplies the optional row filter and the LiveData fallback list.
        final UserCoinManager manager = UserCoinManager.getInstance();

        RecyclerView recyclerView = findViewById(xcsokndke7.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter reads the list field on each call, so replacing the field and notifying is
        // enough to show new rows.
        recyclerView.setAdapter(adapter = new RecyclerView.Adapter<rlhmk0>() {

            @Override
            public int getItemCount() {
                return list.size();
            }

            @Override
            public void onBindViewHolder(@NonNull rlhmk0 holder, int position) {
                final ConfigManager item = list.get(position);
                holder.ᙘ(item.title, item.subtitle, item.icon);
                // The arrow icon shows only when a row has no moreText; with moreText the text
                // shows and the icon is hidden.
                holder.itemView.findViewById(xcsokndke7.id.moreIv).setVisibility(TextUtils.isEmpty(item.moreText) ? View.VISIBLE : View.GONE);
                holder.㞡(xcsokndke7.id.moreTv, TextUtils.isEmpty(item.moreText) ? "" : item.moreText);
                // position is captured at bind time; notifyDataSetChanged rebinds every row, so it
                // stays in step with list.
                holder.itemView.setOnClickListener(v -> onItemClick(manager, position, item, v));

                // Subclass hook, called last so it can change what was just bound.
                onItemViewBind(holder, item);
            }


            private void onItemClick(UserCoinManager manager, int position, ConfigManager item, View v) {
                UserCoinManager.ItemFilter filter = manager.getFilter();

                // A filter that matches the row swallows the tap before any action runs.
                if (filter != null && filter.matches(position, item)) {
                    return;
                }
                // item.action must not be null, since hashCode is called on it.
                String action = item.action;
                // the action string is matched by its hash first, then compared in full
                int index = -1;
                switch (action.hashCode()) {
                    case -1809083359:
                        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            index = 0;
                        }
                        break;
                    case -991716523:
                        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            index = 5;
                        }
                        break;
                    case -940242166:
                        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            index = 1;
                        }
                        break;
                    case -580510168:
                        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            index = 10;
                        }
                        break;
                    case -517618225:
                        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            index = 8;
                        }
                        break;
                    case -314498168:
                        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            index = 3;
                        }
                        break;
                    case -191501435:
                        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                        break;
                    case 351608024:
                        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            index = 6;
                        }
                        break;
                    case 975786506:
                        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            index = 4;
                        }
                        break;
                    case 1434631203:
                        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            index = 7;
                        }
                        break;
                    case 1824496039:
                        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            index = 9;
                        }
                        break;
                    default:
                        break;
                }
                // Indexes 0 and 1 lead to the same call; -1 falls to the default branch.
                switch (index) {
                    case 0:
                    case 1:
                        PageLauncher.reportClick(getActivity());
                        break;
                    case 2:
                        PageLauncher.openWithTitle(getActivity());
                        break;
                    case 3:
                        PageLauncher.openIntentPage(getActivity());
                        break;
                    case 4:
                        PageLauncher.openPrivacy(getActivity());
                        break;
                    case 5:
                        PageLauncher.reportStart(getActivity());
                        break;
                    case 6:
                        // A tap more than 800 ms after the previous one starts a run at 1 and
                        // calls handleClick; each closer tap adds one. With seven taps 300 ms
                        // apart the counts are 1 to 7, and the seventh opens reportSdkInfo and
                        // resets to 0, so after the reset a close tap brings the count only to 1.
                        if (System.currentTimeMillis() - lastVersionClickedTime > 800) {
                            lastVersionClickedCount = 1;
                            ServiceHub.getHandler().handleClick(getActivity(), true);
                        } else {
                            lastVersionClickedCount++;
                            if (lastVersionClickedCount == 7) {
                                lastVersionClickedCount = 0;
                                PageLauncher.reportSdkInfo(getActivity());
                            }
                        }
                        // Updated on every tap, so the 800 ms window is measured from the previous
                        // tap, not from the start of the run.
                        lastVersionClickedTime = System.currentTimeMillis();
                        break;
                    case 7:
                        startActivity(new Intent(getContext(), hfbyck4.class));
                        break;
                    case 8:
                        startActivity(new Intent(getContext(), aekmo2.class));
                        break;
                    case 9:
                        PageLauncher.openBrowser(getActivity());
                        break;
                    case 10:
                        PageLauncher.openFeedback(getActivity());
                        break;
                    default:
                        // Actions matching none of the cases go to the subclass; the default hook
                        // does nothing.
                        onItemListClicked(item.action);
                        break;
                }
            }

            @NonNull
            @Override
            public rlhmk0 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The layout from getItemLayoutId must contain moreIv, which onBindViewHolder
                // looks up without a null check.
                return new rlhmk0(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
            }
        });

        // A non-empty subclass list wins and the LiveData is not observed; otherwise rows come
        // from manager.getItemsLiveData, observed with the view's lifecycle so the observer ends
        // with the view.
        ArrayList<ConfigManager> items = getItemList();
        if (items == null || items.isEmpty()) {
            manager.getItemsLiveData().observe(getViewLifecycleOwner(), this::applyList);
        } else {
            list = items;
            adapter.notifyDataSetChanged();
        }
    }

    private void loadOtherTabs() {
        // Task cards load only under the same remote flag as the ads.
        if (!ConfigHelper.isRemoteFlagB()) {
            return;
        }

        JSONObject params = new JSONObject();
        try {
            params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        weiak9.㞡(ApiConfig.getDeviceToken(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .㭇(params)
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        // Each missing level (response, nested object, list key, empty parsed
                        // list) ends the callback without touching taskPnl.
                        if (json == null) {
                            return;
                        }
                        JSONObject taskObj = json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (taskObj == null || !taskObj.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            return;
                        }
                        ArrayList<sxgrec2> lists = (ArrayList<sxgrec2>) JsonUtils.fromJson(taskObj.opt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString(), new JsonTypeToken<ArrayList<sxgrec2>>() {
                        }.getType());
                        if (lists == null || lists.isEmpty()) {
                            return;
                        }
                        LinearLayout taskPnl = findViewById(xcsokndke7.id.taskPnl);
                        // Old cards are removed so a repeat load replaces them instead of adding
                        // more.
                        taskPnl.removeAllViews();
                        for (int i = 0 ; i < lists.size(); i++) {
                            sxgrec2 item = lists.get(i);
                            // At most two cards are shown, and the check uses the panel's child
                            // count, so skipped items take no slot: with four items whose first is
                            // action 4 with its package installed, the second and third are shown.
                            if (taskPnl.getChildCount() >= 2) {
                                break;
                            }
                            int action = item.action;
                            // Action 4 cards are skipped when AdUtils.isAppInstalled reports the
                            // package named in actionSetting.
                            if (action == 4 && item.actionSetting != null && AdUtils.isAppInstalled(getActivity(), item.actionSetting.packageName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                continue;
                            }

                            // Cards are inflated without a parent; the moreTv label depends only
                            // on whether action is 4.
                            View taskItem = LayoutInflater.from(getActivity()).inflate(xcsokndke7.layout.layout_usercenter_task_item, null);
                            ((TextView)taskItem.findViewById(xcsokndke7.id.titleTv)).setText(item.title);
                            ((TextView)taskItem.findViewById(xcsokndke7.id.descTv)).setText(item.desc);
                            ((TextView)taskItem.findViewById(xcsokndke7.id.moreTv)).setText(action == 4 ? StringDecryptor.decrypt(new byte[]{-78, -116, -35, -36, -21, -119, -65, -106, -48, -47, -39, -94}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{-15, 107, -99, 37, -101, 115, -16, 95, -77, 39, -118, 75}, new byte[]{}));
                            ImageLoader.load((ImageView) taskItem.findViewById(xcsokndke7.id.imageIv), item.icon);
                            taskItem.setOnClickListener(view -> {
                                // Without actionSetting the tap does nothing, not even the
                                // recommend2Summary0602 call.
                                if (item.actionSetting == null) {
                                    return;
                                }

                                // Only actions 4, 6 and 7 have a branch; any other action goes
                                // straight to the recommend2Summary0602 call.
                                switch (action) {
                                    case 4:
                                        AdUtils.showDialog(getActivity(), item.actionSetting.url, item.actionSetting.name, "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                        break;
                                    case 6:
                                        PageLauncher.reportEvent(getActivity(), item.actionSetting.url, item.title);
                                        break;
                                    case 7:
                                        AdUtils.logEvent(1, item.actionSetting.url, null, getActivity());
                                        break;
                                }
                                // Runs after every action branch, with the item id appended to a
                                // fixed prefix and an empty url.
                                recommend2Summary0602(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + item.id, "");
                            });
                            taskPnl.addView(taskItem);
                        }
                    }
                });
    }

    /**
     * The raw List from LiveData replaces the rows; a null value leaves the current rows shown.
     */
    private void applyList(List list) {
        if (list == null)
            return;
        this.list = list;
        adapter.notifyDataSetChanged();
    }


    /**
     * Layout inflated as contentView; it must contain recyclerView.
     */
    public abstract int getContentLayoutId();


    /**
     * Called once in onCreateView, after the list is set up and before the ads load.
     */
    public abstract void toogleCheckedChannelView();


    /**
     * Return null or an empty list to fall back to UserCoinManager's LiveData.
     */
    public abstract ArrayList<ConfigManager> getItemList();

    @LayoutRes
    public int getItemLayoutId(){
        return xcsokndke7.layout.layout_usercenter_setting_item;
    }

    /**
     * Receives actions that matched none of the built-in cases; does nothing by default.
     */
    public void onItemListClicked(String action) {
    }

    /**
     * Per-row hook run after the built-in binding; does nothing by default.
     */
    public void onItemViewBind(rlhmk0 holder, ConfigManager item) {
    }

    private void openFeedback() {
        // Opened from the record label tap set up in setRecord.
        PageLauncher.openRequest(getActivity(), 1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Root view set in onCreateView; findViewById depends on it.
     */
    private View contentView;

    /**
     * Searches only contentView and returns null before inflation; the result is cast to whatever
     * type the caller assigns, so a wrong type fails at the caller.
     */
    public <T extends View> T findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    /**
     * Both outcomes go through setRecord, with an empty string for any failure.
     */
    public void fetchRecord() {
        weiak9.㞡(ApiConfig.buildPrefix(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdUtils.getAdCode())
        .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject json) {
                        JSONObject record = null;
                        if (json != null)
                            record = json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                        // A missing nested object or string gives an empty record.
                        setRecord(record == null ? "" : record.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    }

                    @Override
                    public void onError(String msg) {
                        setRecord("");
                    }
                });
    }

    public void setRecord(String record) {
        TextView record_tv = findViewById(xcsokndke7.id.tv_record);
        // An empty record or a missing view changes nothing, so the label keeps its previous text
        // and gets no click.
        if (record_tv != null && !TextUtils.isEmpty(record)) {
            // The tap goes through ClickThrottle.setClickEvent before reaching openFeedback.
            ClickThrottle.setClickEvent(record_tv, () -> {
                openFeedback();
            });
            String txt = JsonUtils.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), record);
            record_tv.setText(txt);
        }
    }


/**
 * Called from onCreateView before any ad loads. Saved state wins over arguments; with neither,
 * both gaps are 60000 ms and fixed codes are used.
 */
public void onCreateView(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // Saved values are already milliseconds, so they are taken as they are.
            feedAdGapTime = savedInstanceState.getInt(FEED_AD_GAP_SECOND);
            dialogAdGapTime = savedInstanceState.getInt(DIALOG_AD_GAP_SECOND);
            feedAdCode = savedInstanceState.getString(FEED_AD_CODE);
            interactionAdCode = savedInstanceState.getString(INTERACTION_AD_CODE);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                // Argument 30 gives 60000 ms, 90 gives 90000 ms, and a missing value reads 0 and
                // gives 60000 ms.
                feedAdGapTime = Math.max(args.getInt(FEED_AD_GAP_SECOND), 60) * 1000; //用户配置最少60s
                // A missing dialog gap reads -1, which turns the interstitial off below instead of
                // falling back to 60 s.
                dialogAdGapTime = args.getInt(DIALOG_AD_GAP_SECOND, -1);
                feedAdCode = args.getString(FEED_AD_CODE);
                interactionAdCode = args.getString(INTERACTION_AD_CODE);
                if (dialogAdGapTime != -1) {
                    dialogAdGapTime = Math.max(dialogAdGapTime, 60) * 1000;
                } else {
                    dialogAdShow = false;
                }
            } else {
                // Without arguments both ads run with a one-minute gap.
                feedAdGapTime = 1 * 60 * 1000;
                dialogAdGapTime = 1 * 60 * 1000;
                feedAdCode = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                interactionAdCode = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        }

    }
}
