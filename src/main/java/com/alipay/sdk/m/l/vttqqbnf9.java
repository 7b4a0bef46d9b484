/*
 * Hosts a tabbed pager whose pages come from ScreenConfigManager, pushes JavaScript into tab
 * fragments that implement JsEventBridge, and runs a newcomer-reward flow. onCreate inflates the
 * layout, registers with the event bus, loads tab items from the intent extra keyed by this
 * class's simple name, and then attaches an observer to the lifecycle returned by mxrl0.ᇁ().
 * onDestroy undoes both registrations. The reward flow starts when showQfqWelcomeAndSignIn
 * launches login with requestCode. onActivityResult then finishes at once, posts the reward
 * request directly, or plays a video first, and a successful request opens
 * NewcomerSecondRewardActivity.
 */
package com.alipay.sdk.m.l;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.uhqtvn2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alipay.sdk.m.b0.vkymkhfuv8;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.valdanor.o.JsEventBridge;
import com.alipay.sdk.http.weiak9;
import com.elravo.adn.huichuan.view.feed.windowcarousel.mxrl0;
import com.elravo.oss.common.auth.NewcomerSecondRewardActivity;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.common.model.CodeEvent;
import com.elravo.sdk.game.adapter.NewcomerRewardActivity;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.oaid.impl.xcsokndke7;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.tencent.mmkv.MMKV;
import com.valdanor.ad.coluv7;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.module.TabItem;
import com.valdanor.h.ruqxwfxd7;
import com.valdanor.o.dxkrbvvaom9;
import com.valdanor.tabs.JsonUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.coin.UserCoinManager;
import app.config5.ScreenConfigManager;
import event.EventBusHolder;
import event.Subscribe;
import keys.ViewOptions;
import app.reward.RewardDialog;
import strings.ByteStrings;
import display.DisplayUtils;

public class vttqqbnf9 extends ygcg2 {

    private dxkrbvvaom9 tabPager;
    private RewardDialog rewardDialog;
    /**
     * The same value is passed to launchLogin and checked in onActivityResult, so both must stay
     * equal for the login result to be handled.
     */
    private final int requestCode = 1001;

    /**
     * Set on ON_STOP and cleared on the next ON_START, so the delayed script runs only after the
     * app really went to the background.
     */
    private boolean needReload;
    /**
     * Kept so that onDestroy can remove the observer from the lifecycle it was added to.
     */
    private LifecycleObserver lifecycleObserver;

    /**
     * tabPager must already be assigned, which onCreate does just before calling this method.
     */
    private void initData() {
        String stringExtra = getIntent().getStringExtra(vttqqbnf9.class.getSimpleName());
        ScreenConfigManager screenConfig = ScreenConfigManager.getInstance();

        ScreenConfigManager.getInstance().loadFloatItems(this, stringExtra);

        List<TabItem> items = screenConfig.getItems();
        // With no items or a single item the bottom tab bar is hidden and the container padding is
        // zeroed, so one page fills the screen; setData below is still called, even with null.
        if (items == null || items.size() <= 1) {
            tabPager.getBottomTabView().setVisibility(View.GONE);
            findViewById(xcsokndke7.id.fragment_container).setPadding(0,0,0,0);
        }
        tabPager.getBottomTabView().setData(screenConfig.getItems());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(xcsokndke7.layout.activity_character);

        EventBusHolder.getInstance().register(this);

        ImageView ivBack = findViewById(xcsokndke7.id.iv_back);
        ((ViewGroup.MarginLayoutParams)ivBack.getLayoutParams()).topMargin = DisplayUtils.getStatusBarHeight(this);
        ClickThrottle.setClickEvent(ivBack, this::onBackPressed);

        // Assigned before initData and registerLifecycleObserver, since both use tabPager.
        tabPager = findViewById(xcsokndke7.id.pager_character);
        initData();
        registerLifecycleObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        // The observer sits on a lifecycle outside this activity, so it must be removed here or it
        // keeps this destroyed activity reachable.
        mxrl0.ᇁ().getLifecycle().removeObserver(lifecycleObserver);
        lifecycleObserver = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(CodeEvent eventMessage) {
        // Only code 8 is handled, and its payload must be a coluv7, or the cast below throws. The
        // dialog is created once and reused for later events.
        if (eventMessage.code == 8 ) {
            if (rewardDialog == null)
                rewardDialog = new RewardDialog(this);
            coluv7 event = (coluv7) eventMessage.event;
            // A type of 2 turns the second showReward argument on; any other type passes false.
            rewardDialog.showReward(event.reward, event.type == 2);
        }
    }

    /**
     * 领取新人奖励
     */
    public void postNewcomerReward(float scoreReward, String codeName) {
        weiak9 request = weiak9.㙡();
        request.㥉(ruqxwfxd7.getBaseUrlV2())
                .ଣ(ByteStrings.decode(new byte[]{}, new byte[]{}))
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        // A failed request still sets loggedIn, just as a successful one does.
                        UserCoinManager.getInstance().loggedIn.setValue(true);
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        int reward;
                        // If the response lacks the expected integer, the reward falls back to 0
                        // and the rest of the success path still runs with that value.
                        try {
                            reward = data.getInt(ByteStrings.decode(new byte[]{}, new byte[]{}));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            reward = 0;
                        }
                        qkryjrmdhj3.create(ByteStrings.decode(new byte[]{}, new byte[]{}))
                                .params(ByteStrings.decode(new byte[]{}, new byte[]{}), reward)
                                .params(ByteStrings.decode(new byte[]{}, new byte[]{}),
                                        vkymkhfuv8.getBoolean(vttqqbnf9.this, ByteStrings.decode(new byte[]{}, new byte[]{}), true))
                                .params(ByteStrings.decode(new byte[]{}, new byte[]{}),
                                        ybspawvwjf8.getDecodeText(vttqqbnf9.this, xcsokndke7.string.common_newcomer_reward)
                                                + ByteStrings.decode(new byte[]{}, new byte[]{}))
                                .send();
                        UserCoinManager.getInstance().loggedIn.setValue(true);
                        // Writes false into the default MMKV store under the decoded key.
                        MMKV.defaultMMKV().encode(ByteStrings.decode(new byte[]{}, new byte[]{}), false);
                        // The next screen is not opened if this activity is already finishing.
                        if (!isFinishing()) {
                            NewcomerSecondRewardActivity.open(vttqqbnf9.this, reward);
                        }
                    }
                });
    }

    public void runJsOnWebPage(String navUrl, String jsCode) {
        try {
            if (tabPager != null) {
                for (int i = 0; i < tabPager.getPageSize(); i++) {
                    TabItem tabItem = tabPager.㥉(i);
                    boolean match = !TextUtils.isEmpty(navUrl) &&
                            !(tabItem.getConfig() != null && tabItem.getConfig().getUrl().endsWith(navUrl));
                    if (!match) {
                        if (tabItem.getFragment() instanceof JsEventBridge) {
                            JsEventBridge fragment = (JsEventBridge) tabItem.getFragment();
                            fragment.runJs(JsonUtils.format(ByteStrings.decode(new byte[]{}, new byte[]{}), jsCode));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login result sent with requestCode and RESULT_OK, carrying data, is handled;
        // anything else is ignored.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            // A true flag means the flow is done, so loggedIn is set and listeners are notified
            // without a reward request.
            boolean finish = data.getBooleanExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), false);
            if (finish) {
                UserCoinManager.getInstance().loggedIn.setValue(true);
                notifyRewardChanged();
                return;
            }

            // If the extras are absent, score defaults to 0 and codeName to null.
            float score = data.getFloatExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), 0f);
            String codeName = data.getStringExtra(ByteStrings.decode(new byte[]{}, new byte[]{}));
            uhqtvn2 lifecycleData = UserCoinManager.getInstance().getNavigatorLiveData().getValue();
            // When the navigator data allows newcomers to skip the video, the reward is posted at
            // once. A null value takes the video branch with showFullVideo false.
            if (lifecycleData != null && lifecycleData.isNoVideo4NewCommer()) {
                /*
                 * 新人免广
                 */
                postNewcomerReward(score, codeName);
            } else {
                // This flag picks both the origin string and the mode flag of the video options.
                boolean showFullVideo = lifecycleData != null && lifecycleData.isShowFullScreenVideo();
                AdShowHelper.playVideo(
                        this, new ViewOptions().setOrigin(showFullVideo
                                        ? ByteStrings.decode(new byte[]{}, new byte[]{})
                                        : ByteStrings.decode(new byte[]{}, new byte[]{}))
                                .setModeFlag(showFullVideo).setReady(false),
                        (flag, s) -> {
                            // Only a completed video posts the reward; otherwise the flow ends as
                            // in the finish case.
                            if (flag) {
                                postNewcomerReward(score, codeName);
                            } else {
                                UserCoinManager.getInstance().loggedIn.setValue(true);
                                notifyRewardChanged();
                            }
                        });
            }
        }
    }

    /**
     * itemId does not affect the result. The method returns false when there is no pager, no
     * pages, or when tabPager.ᙘ returns -1.
     */
    public boolean switchTabByUrl(String oriValue, String itemId) {
        if (tabPager == null) return false;
        int size = tabPager.getPageSize();
        if (size == 0) return false;

        int index = tabPager.ᙘ(oriValue);
        if (index != -1) {
            tabPager.setCurPage(index);
            return true;
        }
        return false;
    }

    public void showQfqWelcomeAndSignIn() {
        // The result comes back to onActivityResult under requestCode.
        UserCoinManager.getInstance().launchLogin(this, requestCode);
    }

    private void notifyRewardChanged() {
        // Dispatches a callback keyed by NewcomerRewardActivity's simple name, with a null
        // argument.
        gfqgusrla5.dispatchFuncCallback(NewcomerRewardActivity.class.getSimpleName(), null);
    }

    @Override
    public void onBackPressed() {
        // The empty navUrl sends the script to every bridge tab, and it runs before super, which
        // may close the activity.
        runJsOnWebPage("", ByteStrings.decode(new byte[]{}, new byte[]{}));
        super.onBackPressed();
    }

    private void registerLifecycleObserver() {
        lifecycleObserver = new LifecycleObserver() {

            // On stop, needReload is set and a script goes to every bridge tab.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                // 标记需要刷新
                needReload = true;

                runJsOnWebPage("", ByteStrings.decode(new byte[]{}, new byte[]{}));

                getSessionId();

            }

            // If the app returns after a stop, the flag is cleared and a script is posted to every
            // tab one second later through tabPager's message queue. If the lifecycle is already
            // started when the observer is added, the first ON_START finds the flag false and does
            // nothing.
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                // 切回前台时判定是否需要刷新浏览器
                if (needReload) {
                    recordEvent(ByteStrings.decode(new byte[]{}, new byte[]{}), false, false, true);
                    needReload = false;
                    if (tabPager != null) {
                        tabPager.postDelayed(() -> runEmptyJs(), 1000L);
                    }
                }

                checkEnabled(ByteStrings.decode(new byte[]{}, new byte[]{}), false);
            }

            private void runEmptyJs() {
                runJsOnWebPage("", ByteStrings.decode(new byte[]{}, new byte[]{}));
            }

            public static long getSessionId(){
                return 7790402966573170881L;
            }

            public static long recordEvent(String event, boolean first, boolean second, boolean third){
                return 8818852913545475399L;
            }

            public static boolean checkEnabled(String key, boolean defaultValue) {
                return false;
            }
        };
        mxrl0.ᇁ().getLifecycle().addObserver(lifecycleObserver);
    }

}
