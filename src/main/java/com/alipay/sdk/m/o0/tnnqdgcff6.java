/*
 * Main-screen activity logic layered on the parent activity: floating entrances, interstitial and
 * full-screen ads, timed reward-tip dialogs, deep-link relaunch and JavaScript pushed into tab web
 * pages. Several features first fetch a ctk1 config through ConfigManager.load and continue in a
 * callback, so their work happens after the call returns. Event-bus CodeEvents and MainHandler
 * messages drive the tip loop, entrance visibility and page scripts. observeSplashAdFinish hooks
 * background and foreground callbacks that park a pending tip and restore it once a later splash
 * phase ends. onDestroy undoes the event-bus, splash-listener and lifecycle registrations.
 */
package com.alipay.sdk.m.o0;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.xfsue9;
import androidx.appcompat.graphics.drawable.jmqgwj2;
import androidx.constraintlayout.core.lhdhsxr5;
import androidx.core.content.ContextCompat;
import androidx.databinding.qyw9;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager2.adapter.iyee1;

import com.alipay.sdk.m.shortcut.cucuiycuw3;
import com.alipay.sdk.m.a.fmrnvqca6;
import com.alipay.sdk.m.b0.vkymkhfuv8;
import com.alipay.sdk.m.checkered.dnmqla8;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.valdanor.o.JsEventBridge;
import com.blankj.utilcode.util.KeyboardUtils;
import com.elravo.adn.huichuan.view.feed.windowcarousel.mxrl0;
import com.elravo.external.utdid.ta.audid.gjhyiykm9;
import com.elravo.logger.dlqifg1;
import com.elravo.plugin.api.common.cgywmrcibf8;
import com.elravo.plugin.api.library.core.splitinstall.protocol.aekmo2;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.common.model.CodeEvent;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.elravo.sdk.config.nfumn0;
import com.elravo.external.utdid.ta.audid.device.kycgup1;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;
import com.sensorsdata.analytics.android.sdk.core.mediator.exposure.SplashPhase;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.tencent.mmkv.MMKV;
import com.valdanor.ad.RemoteDataFetcher;
import com.valdanor.main.dyh8;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.module.TabItem;
import com.valdanor.h.gurvg8;
import com.valdanor.h.ruqxwfxd7;
import com.valdanor.pinduoduo.apm4sdk.crash.service.qiwit9;
import app.reflect.RewardGuideDialog;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.y.taiow9;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.ads2.ConfigHelper;

import app.reflect.SignatureChecker;

import event.Subscribe;

import app.bridge.BridgeFacade;

import splash.SplashAdListener;

import ads.ToastUtil;

import app.threading.ThreadUtils;

import strings.StringDecoder;

import app.util7.AppInfoUtils;

import app.navigation.TabNavigationManager;

import abtest.ConfigManager;

import app.ads9.AdUtils;

import app.config.ApiClient;

import navigation.ActivityStarter;

import event.EventBusHolder;

/**
 * Abstract so subclasses can supply the views held in the public fields and override handleMessage
 * for message codes MainHandler does not handle itself.
 */
public abstract class tnnqdgcff6 extends dyh8 implements fmrnvqca6.OnShortcutActionListener {
    /**
     * Message code for the repeating reward-tip dialog; doOnBackground and CodeEvent code 4 cancel
     * it.
     */
    public static final int MSG_RECEIVE_PACKET_TIPS = 2;
    /**
     * Message code that makes MainHandler exit the app; posted only by banSpecialAccount.
     */
    public static final int MSG_BAN_ACCOUNT = 3;

    /**
     * Runs on the main looper and reaches the activity only through a weak reference, so delayed
     * messages still queued do not keep a finished activity alive.
     */
    public static class MainHandler extends Handler {
        private final WeakReference<tnnqdgcff6> mActRef;

        public MainHandler(tnnqdgcff6 mainActivity) {
            super(Looper.getMainLooper());
            mActRef = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Once the activity has been collected, every message is dropped without effect.
            if (mActRef.get() == null) {
                return;
            }
            // After the dialog is shown the handled message is no longer queued, so
            // sendShowReceivePacketTipsMsg schedules the next one. The tip therefore repeats at
            // the configured interval for as long as the config allows it.
            if (msg.what == MSG_RECEIVE_PACKET_TIPS) {
                qiwit9.Builder.create()
                        .setMainPicId(0)
                        .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setContent(ybspawvwjf8.getDecodeText(mActRef.get(), xcsokndke7.string.wechat_hongbao_notify_content))
                        .setClickListener(this::onReceivePacketClick)
                        .show();

                mActRef.get().sendShowReceivePacketTipsMsg();
            } else if (msg.what == MSG_BAN_ACCOUNT) {
                // Reached one second after banSpecialAccount's toast.
                SignatureChecker.exitApp(mActRef.get());
            } else {
                // Any other code goes to the activity's overridable handleMessage.
                mActRef.get().handleMessage(msg);
            }
        }

        private void onReceivePacketClick(View view) {
            nfumn0.open(mActRef.get(), null);
        }
    }

    /**
     * Preference key under which doOnBackground stores the date the app last went to the
     * background.
     */
    private final String LAST_BACKGROUND_DATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created in the field initializer, so messages can be posted from onCreate onward.
     */
    public final Handler mainHandler = new MainHandler(this);
    /**
     * Set by onAdFinished and read through isSplashAdFinished.
     */
    private boolean splashAdFinished;
    /**
     * Start of the five-second interstitial throttle used by showTabOrSubBackInteractionAd.
     */
    private long mLastInteractionAdTime;
    private LifecycleObserver mLifecycleObserver;
    /**
     * True when a tip message was pending as the app went to the background; the after-splash
     * callback resends it and sendShowReceivePacketTipsMsg clears it.
     */
    public boolean mHasReceivePacketTipsMsg;

    /**
     * Floating entrance view shared by collectDebris, loadPendantData, loadTurntable and
     * onActivityResult. It is not assigned in this class, and the setup methods check it for null
     * before use.
     */
    public gjhyiykm9 mDvWallet;
    public gjhyiykm9 mIvAlipayEntrance;

    public fmrnvqca6 mShortcutManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBusHolder.getInstance().register(this);
        // Must be set before onNewIntent, handleDeeplinkIntent or the after-splash callback use
        // it.
        mShortcutManager = fmrnvqca6.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        taiow9.showRiskTip(this);
        // Permission checks run on a pool thread. The granted-permission list is then handed to
        // aekmo2.ຝ.
        ThreadUtils.executeOnPool(this::requestPermissions);
    }

    public boolean isSplashAdFinished() {
        return splashAdFinished;
    }

    private void collectDebris() {
        // One of the three floating-entrance modes chosen by handleFloatEntrance. It shows a GIF
        // whose click sends a report and opens a help page.
        if (mDvWallet == null) {
            return;
        }
        mDvWallet.setVisibility(View.VISIBLE);
        mDvWallet.setGifImageResource(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ClickThrottle.setClickEvent(mDvWallet, this::reportAndOpenHelp);
    }

    public SplashAdListener afterSplashCallback;

    /**
     * Built lazily and kept in a field, so doForeground reuses the same instance and onDestroy can
     * remove exactly that listener from SplashPhase.
     */
    private SplashAdListener getAfterSplashCallback() {
        if (afterSplashCallback == null) {
            afterSplashCallback = new SplashAdListener() {

                @Override
                public void onAdFinished(int adType) {
                    // Restores the tip loop that doOnBackground paused.
                    if (mHasReceivePacketTipsMsg) {
                        sendShowReceivePacketTipsMsg();
                    }
                    // Shortcut intents deferred by onNewIntent while a splash ad was showing are
                    // handled here.
                    mShortcutManager.handleShortcutIntent();
                    // A stored date string is compared with today's date formatted the same way.
                    // When the remote flag is on and they differ, gfqgusrla5.start runs instead of
                    // the splash interstitial.
                    String lastDate = vkymkhfuv8.getString(mWeakReference.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String today = awvktqka1.getDate(new Date(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (ConfigHelper.isRemoteFlagB() && !TextUtils.equals(lastDate, today)) {
                        gfqgusrla5.start(mWeakReference.get(), false);
                    } else {
                        showSplashInteraction();
                    }
                }

                @Override
                public void onAdShow(String viewSign, String sequence, String session) {
                }
            };
        }
        return afterSplashCallback;
    }

    /**
     * 缓存下次开屏展示的插屏广告
     */
    public void cacheSplashInteraction() {
        // Both MMKV flags default to false, so a missing key blocks the ad just as a stored false
        // does. The remote hide switch is checked next, and only then is the config fetched.
        MMKV mmkv = MMKV.defaultMMKV();
        if (!mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false) || !mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            return;
        }
        if (RemoteDataFetcher.getInstance().isHideInteraction()) {
            return;
        }
        // showInteractionAdAfterSplash only issues a request through the ad manager and shows
        // nothing.
        ConfigManager.load(this::showInteractionAdAfterSplash);

    }

    private void loadPendantData() {
        // Observed with this activity as lifecycle owner. Null or empty lists keep the observer
        // attached and wait for the next value.
        LiveData<qyw9> data = gfqgusrla5.getWithdrawList();
        data.observe(this, new Observer<qyw9>() {
            @Override
            public void onChanged(qyw9 withdrawListData) {
                if (withdrawListData == null || mDvWallet == null) {
                    return;
                }
                List<xfsue9> list = withdrawListData.list;
                if (list == null || list.isEmpty()) {
                    return;
                }
                // The first non-empty list configures the entrance once, and the observer then
                // detaches itself.
                mDvWallet.setVisibility(View.VISIBLE);
                mDvWallet.setGifImageResource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ClickThrottle.setClickEvent(mDvWallet, () -> {
                    openWalletDialog();
                });
                data.removeObserver(this);
            }

            private void openWalletDialog() {
                gfqgusrla5.openWalletDialog(tnnqdgcff6.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
    }

    private void loadTurntable() {
        // Sets the turntable flag before the view is shown; onActivityResult checks this flag
        // before pulsing the same view.
        if (mDvWallet == null) {
            return;
        }
        RemoteDataFetcher.getInstance().setTurntableFloat(true);
        mDvWallet.setVisibility(View.VISIBLE);
        mDvWallet.getImageView().setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Loops the animation until the view is hidden or replaced.
        mDvWallet.getImageView().setRepeatCount(ValueAnimator.INFINITE);
        mDvWallet.getImageView().playAnimation();

        ClickThrottle.setClickEvent(mDvWallet, this::openTurntableWeb);
    }

    private void openTurntableWeb() {
        // The web page opens with back and refresh both disabled.
        String query = new lhdhsxr5().setHasBack(false).setHasRefresh(false).toString();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        openChipsWeb(url, query);
    }

    private void openAlipayEntrance() {
        cucuiycuw3.open(tnnqdgcff6.this, 0);
    }


    private void showInteractionAdAfterSplash(ctk1 config) {
        // A null config ends the call silently, as in the other config callbacks.
        if (config == null) {
            return;
        }
        if (config.isShowInteractionAfterSplash()) {
            // Skipped when the config hides interstitials after signing and the user has already
            // signed.
            if (RemoteDataFetcher.getInstance().isHideInteractionAfterSigning(config) && gfqgusrla5.isHasSigned()) {
                return;
            }
            ApiClient client = BridgeFacade.getSessionManager().createAdManager(this);
            // The config picks between two requests: a GET when a full-screen video replaces the
            // interstitial, and a PUT otherwise.
            if (config.isShowFullScreenInstead()) {
                String url = StringDecoder.decode(new byte[]{}, new byte[]{});
                client.requestGet(url, null);
            } else {
                String url = StringDecoder.decode(new byte[]{}, new byte[]{});
                client.requestPut(url, null);
            }
        }
    }

    private void requestPermissions() {
        List<iyee1> permissionList = getPermissionList();
        aekmo2.ຝ(permissionList);
    }

    /**
     * Runs inside ConfigManager.load's callback.
     */
    private void sendDelayedReceivePacketTips(ctk1 config) {
        if (config == null) {
            return;
        }
        if (config.isShowReceivePacketTips()) {
            // The interval is in seconds and is cast to long before multiplying, so 30 becomes
            // 30,000 ms in 64-bit arithmetic.
            mainHandler.sendEmptyMessageDelayed(MSG_RECEIVE_PACKET_TIPS, (long) config.getReceivePacketTipsInterval() * 1000L);
        }
    }

    /**
     * Callback passed to showInterstitial. Both arguments are ignored, and the time of the
     * callback becomes the new throttle start.
     */
    private void recordInteractionAdTime(boolean unused, String unused1) {
        mLastInteractionAdTime = System.currentTimeMillis();
    }

    /**
     * Same gating as showInteractionAdAfterSplash, but it shows the ad directly through
     * AdShowHelper: full-screen video or interstitial.
     */
    private void showSplashInteractionAd(ctk1 config) {
        if (config == null) {
            return;
        }
        if (config.isShowInteractionAfterSplash()) {
            if (RemoteDataFetcher.getInstance().isHideInteractionAfterSigning(config) && gfqgusrla5.isHasSigned()) {
                return;
            }
            if (config.isShowFullScreenInstead()) {
                AdShowHelper.showFullScreenVideo(tnnqdgcff6.this, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            } else {
                AdShowHelper.showInterstitial(tnnqdgcff6.this, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        }
    }

    /**
     * Unlike the splash variant, this does not check isShowInteractionAfterSplash; only the
     * signing rule can suppress the ad.
     */
    private void showTabInteractionAd(ctk1 adConfig) {
        if (adConfig == null) {
            return;
        }
        if (RemoteDataFetcher.getInstance().isHideInteractionAfterSigning(adConfig) && gfqgusrla5.isHasSigned()) {
            return;
        }
        if (adConfig.isShowFullScreenInstead()) {
            AdShowHelper.showFullScreenVideo(tnnqdgcff6.this, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        } else {
            AdShowHelper.showInterstitial(tnnqdgcff6.this, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
    }

    private void reportAndOpenHelp() {
        // The report event is sent before the help page opens.
        qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .send();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        String query = new lhdhsxr5().setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        openChipsWeb(url, query);
    }

    public void openChipsWeb(String url, String query) {
        // url is a path appended to the web base URL. The query string travels as a separate extra
        // to the kycgup1 activity.
        String fullUrl = ruqxwfxd7.getWebPageBaseUrl() + url;
        Intent intent = new Intent(this, kycgup1.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fullUrl);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), query);
        ActivityStarter.startActivity(this, intent);
    }

    private void banSpecialAccount() {
        // Compares the device model case-insensitively. On a match it shows a toast and posts
        // MSG_BAN_ACCOUNT 1000 ms later, leaving the toast a second on screen before the app
        // exits.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MODEL)) {
            ToastUtil.showToastMessage(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            mainHandler.sendEmptyMessageDelayed(MSG_BAN_ACCOUNT, 1000);
        }
    }

    public void setFloatEntranceView() {
        ConfigManager.load(this::handleFloatEntrance);
    }

    private void handleFloatEntrance(ctk1 config) {
        // The value selects one of three entrance modes. Because equals is called on the constant,
        // a null value matches none of them and leaves the view untouched.
        String floatEntrance = config.getFloatEntrance();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(floatEntrance)) {
            loadPendantData();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(floatEntrance)) {
            collectDebris();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(floatEntrance)) {
            loadTurntable();
        }
    }

    public void sendShowReceivePacketTipsMsg() {
        // Refuses to queue a second tip while one is pending, so repeated triggers never stack
        // timers.
        if (mainHandler.hasMessages(MSG_RECEIVE_PACKET_TIPS)) {
            return;
        }
        // The parked flag is cleared before the asynchronous config load.
        mHasReceivePacketTipsMsg = false;
        ConfigManager.load(this::sendDelayedReceivePacketTips);
    }

    public boolean handleDeeplinkIntent(Intent intent) {
        // The shortcut intent is registered on every call, whether or not a relaunch follows.
        mShortcutManager.registerShortcutIntent(intent, this);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String isTaskRoot = StringDecoder.decode(new byte[]{}, new byte[]{}) + isTaskRoot();
        // When this activity is not the task root and the action matches, the app's launch intent
        // is started with NEW_TASK and RESET_TASK_IF_NEEDED. The method returns true so the caller
        // can stop its own handling.
        if (!isTaskRoot() && intent != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
            String scheme = StringDecoder.decode(new byte[]{}, new byte[]{});
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            launchIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            launchIntent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(launchIntent);
            return true;
        }
        return false;
    }

    @Override
    public void onBottomTabSelected(int index) {
        // Store builds replace normal tab handling with hiding the keyboard and a throttled
        // interstitial; other builds defer to the parent.
        if (cgywmrcibf8.isStoreVersion()) {
            KeyboardUtils.hideSoftInput(mWeakReference.get());
            showTabOrSubBackInteractionAd();
        } else {
            super.onBottomTabSelected(index);
        }
    }

    public void showTabOrSubBackInteractionAd() {
        long now = System.currentTimeMillis();
        // Example: with the last ad at 10,000 ms, a call at 13,000 ms shows nothing and one at
        // 15,001 ms shows an ad. The timestamp is updated before showing, so rapid taps cannot
        // queue several ads.
        if (now - mLastInteractionAdTime > 5000) {
            mLastInteractionAdTime = now;
            AdShowHelper.showInterstitial(tnnqdgcff6.this, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), false, this::recordInteractionAdTime);
        }
    }

    private void handleBackHome(Intent intent) {
        if (intent == null) {
            return;
        }
        // An empty URL extra reselects the tab recorded by TabNavigationManager; any other value
        // switches to the tab matching that URL.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
            if (qfqPager == null) {
                return;
            }
            String url = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(url)) {
                qfqPager.setCurPage(TabNavigationManager.getInstance().getSelectedIndex());
            } else {
                switchTabByUrl(url, null);
            }
        }
    }

    public boolean hasTabByUrl(String url) {
        // Needs a pager with at least one page, where the URL lookup returns an index other than
        // -1.
        return qfqPager != null && qfqPager.getPageSize() != 0 && qfqPager.ᙘ(url) != -1;
    }

    public boolean isGrantedPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each item is added only when its permission check reports granted, so the list describes
     * permissions already held, in this order: phone, storage, wifi, location.
     */
    public List<iyee1> getPermissionList() {
        List<iyee1> permissionList = new ArrayList<>();
        // The phone item is added if either of two permissions is granted.
        if (isGrantedPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) || isGrantedPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            iyee1 permissionItem4Phone = new iyee1();
            permissionItem4Phone.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            permissionItem4Phone.setDesc(StringDecoder.decode(new byte[]{}, new byte[]{}));
            permissionList.add(permissionItem4Phone);
        }
        // The storage item is left out on pre-release SDK builds.
        if (!AppInfoUtils.isPreReleaseSdk()) {
            if (isGrantedPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                iyee1 permissionItem4Storage = new iyee1();
                permissionItem4Storage.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                permissionItem4Storage.setDesc(StringDecoder.decode(new byte[]{}, new byte[]{}));
                permissionList.add(permissionItem4Storage);
            }
        }
        if (isGrantedPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            iyee1 permissionItem4Wifi = new iyee1();
            permissionItem4Wifi.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            permissionItem4Wifi.setDesc(StringDecoder.decode(new byte[]{}, new byte[]{}));
            permissionList.add(permissionItem4Wifi);
        }
        if (dnmqla8.isGranted(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            iyee1 permissionItem4Location = new iyee1();
            permissionItem4Location.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            permissionItem4Location.setDesc(StringDecoder.decode(new byte[]{}, new byte[]{}));
            permissionList.add(permissionItem4Location);
        }
        return permissionList;
    }

    /**
     * Delivered on the main thread. Codes: 9 runs a script on a page, 4 starts or stops the tip
     * loop, 3 toggles the entrance image, 7 reports reward state to pages, 13 opens a guide
     * dialog. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(CodeEvent message) {
        if (message.code == 9) {
            dlqifg1 jsEvent = (dlqifg1) message.event;
            runJsOnWebPage(jsEvent.relativeUrl, jsEvent.javaScript);
        } else if (message.code == 4) {
            boolean shouldDelaySendTips = false;
            // Tips are left alone when the ad switch is on or the user id equals a fixed value.
            if (AdUtils.isAdSwitchOn() || TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), AdUtils.getUserId())) {
                return;
            }
            // A payload that is not a Boolean counts as false, which cancels any pending tip.
            if (message.event instanceof Boolean) {
                shouldDelaySendTips = (boolean) message.event;
            }
            if (shouldDelaySendTips) {
                sendShowReceivePacketTipsMsg();
            } else {
                mainHandler.removeMessages(MSG_RECEIVE_PACKET_TIPS);
            }
        } else if (message.code == 3) {
            if (mIvAlipayEntrance == null) {
                return;
            }
            // A payload of another type hides the entrance, just as an unsupported flag does.
            if (message.event instanceof jmqgwj2) {
                jmqgwj2 alipayEntranceInfo = (jmqgwj2) message.event;
                if (alipayEntranceInfo.isSupportAlipay) {
                    mIvAlipayEntrance.setVisibility(View.VISIBLE);
                    mIvAlipayEntrance.setImageResource(xcsokndke7.mipmap.ic_alipay_entrance);
                    ClickThrottle.setClickEvent(mIvAlipayEntrance, this::openAlipayEntrance);
                } else {
                    mIvAlipayEntrance.setVisibility(View.GONE);
                }
            } else {
                mIvAlipayEntrance.setVisibility(View.GONE);
            }
        } else if (message.code == 7) {
            gurvg8 mRewardEvent = (gurvg8) message.event;
            // Only the no-video group gets the script. The newcomer flag picks the template, and
            // the empty relative URL sends it to the first page that can run JavaScript.
            if (!RemoteDataFetcher.getInstance().isNoVideoGroup()) {
                return;
            }
            if (mRewardEvent.isNewcomerReward) {
                runJsOnWebPage("", JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mRewardEvent.isReceived));
            } else {
                runJsOnWebPage("", JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mRewardEvent.isReceived));
            }
        } else if (message.code == 13) {
            RewardGuideDialog hongbaoTipDialog = new RewardGuideDialog(this);
            hongbaoTipDialog.show();
        }
    }

    /**
     * @param relativeUrl 需要的页面的相对地址，例如所有传入空""，默认被第一个页面加载
     */
    public void runJsOnWebPage(String relativeUrl, String js) {
        try {
            // Tabs are scanned in order. With a non-empty relativeUrl, a tab matches when its
            // config URL ends with it, so "task" matches ".../task". The first matching tab whose
            // fragment is a JsEventBridge runs the wrapped script and the scan stops.
            if (qfqPager == null) {
                return;
            }
            for (int i = 0; i < qfqPager.getPageSize(); i++) {
                TabItem tabItem = qfqPager.㥉(i);
                boolean matchUrl = false;
                if (!TextUtils.isEmpty(relativeUrl)) {
                    if (tabItem.getConfig() != null && tabItem.getConfig().getUrl() != null && tabItem.getConfig().getUrl().endsWith(relativeUrl)) {
                        matchUrl = true;
                    }
                } else {
                    matchUrl = true;
                }
                if (matchUrl && tabItem.getFragment() instanceof JsEventBridge) {
                    ((JsEventBridge) tabItem.getFragment()).runJs(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), js));
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception from tab lookup or the script bridge is printed and swallowed, so
            // callers never see a failure.
            e.printStackTrace();
        }
    }

    public void showSplashInteraction() {
        // Same two MMKV flags and hide switch as cacheSplashInteraction, but here the ad is
        // actually shown.
        MMKV mmkv = MMKV.defaultMMKV();
        if (!mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false) || !mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            return;
        }
        if (RemoteDataFetcher.getInstance().isHideInteraction()) {
            return;
        }
        ConfigManager.load(this::showSplashInteractionAd);
    }

    @Override
    public void loadTabInteractionAd() {
        // The parent's tab ad logic runs first, even when the hide switch then stops this class's
        // own ad.
        super.loadTabInteractionAd();
        if (RemoteDataFetcher.getInstance().isHideInteraction()) {
            return;
        }
        ConfigManager.load(this::showTabInteractionAd);
    }

    /**
     * Hook for message codes MainHandler does not handle; empty by default.
     */
    public void handleMessage(@NonNull Message msg) {
    }

    public void doOnBackground() {
        // A pending tip is removed and remembered, so it neither fires in the background nor gets
        // lost.
        if (mainHandler.hasMessages(MSG_RECEIVE_PACKET_TIPS)) {
            mHasReceivePacketTipsMsg = true;
            mainHandler.removeMessages(MSG_RECEIVE_PACKET_TIPS);
        }
        // Stores today's date under LAST_BACKGROUND_DATE.
        vkymkhfuv8.putString(this, LAST_BACKGROUND_DATE, awvktqka1.getDate(new Date(), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public void doOnForeground() {
        // Skipped on the first resume. Later, if a splash phase is running, its end triggers the
        // after-splash callback.
        if (!firstOnResume) {
            if (SplashPhase.getInstance().isRunning()) {
                SplashPhase.getInstance().addListener(getAfterSplashCallback());
            }
        }
    }

    public void observeSplashAdFinish() {
        // Created once. Its stop and start events call doOnBackground and doOnForeground.
        if (mLifecycleObserver == null) {
            mLifecycleObserver = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onBackground() {
                    doOnBackground();
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onForeground() {
                    doOnForeground();
                }
            };
        }
        // Attached to the lifecycle of mxrl0.ᇁ() rather than this activity, so onDestroy must
        // remove it.
        mxrl0.ᇁ().getLifecycle().addObserver(mLifecycleObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only for request code 1008 with the turntable entrance active.
        if (requestCode == 1008 && RemoteDataFetcher.getInstance().isTurntableFloat()) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
            // Ten reverse repeats give 11 runs of 500 ms: the view fades to half opacity and
            // shrinks to 80% around its center and back, for 5.5 s in all.
            alphaAnimation.setRepeatCount(10);
            alphaAnimation.setDuration(500);
            alphaAnimation.setRepeatMode(Animation.REVERSE);

            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatCount(10);
            scaleAnimation.setDuration(500);
            scaleAnimation.setRepeatMode(Animation.REVERSE);

            // true makes both animations share one interpolator.
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(alphaAnimation);
            set.addAnimation(scaleAnimation);
            mDvWallet.startAnimation(set);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Back-home handling runs before the shortcut logic.
        handleBackHome(intent);
        mShortcutManager.registerShortcutIntent(intent, this);
        // While a splash ad is showing, handling is left to the after-splash callback.
        if (!SplashPhase.getInstance().isAdShowing()) {
            mShortcutManager.handleShortcutIntent();
        }
    }


    @Override
    public void onAdFinished(int viewSign) {
        super.onAdFinished(viewSign);
        // Marks the splash as finished, then runs the device-model check.
        splashAdFinished = true;
        banSpecialAccount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets firstOnResume so a new instance starts from its first-resume state.
        firstOnResume = true;
        EventBusHolder.getInstance().unregister(this);
        if (mWeakReference != null && mWeakReference.get() != null) {
            // Both the activity itself and the after-splash callback are removed from SplashPhase.
            SplashPhase.getInstance().removeListener(mWeakReference.get());
        }
        if (afterSplashCallback != null) {
            SplashPhase.getInstance().removeListener(afterSplashCallback);
            afterSplashCallback = null;
        }
        if (mLifecycleObserver != null) {
            mxrl0.ᇁ().getLifecycle().removeObserver(mLifecycleObserver);
            // Nulled so a later observeSplashAdFinish builds a fresh observer.
            mLifecycleObserver = null;
        }
    }

    /**
     * Overrides the listener's action with no effect.
     */
    @Override
    public void onHandleAction(String url) {
    }


}
