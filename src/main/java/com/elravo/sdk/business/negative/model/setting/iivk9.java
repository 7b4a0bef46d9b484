/*
 * Runs the app's main activity on top of tnnqdgcff6 and reacts to its lifecycle, splash-ad,
 * back-key, event and action hooks. Unless a deep link consumes the intent, onCreate registers a
 * step-count listener and a splash-configuration listener. When the splash ad finishes with remote
 * flag B on, a chain of callbacks follows: StepCountWidget, then a 100 ms delayed post, then the
 * preview ad, then an optional second splash, ending in verifyFontScale. Its callback starts the
 * floating view, the gfqgusrla5 module, shortcuts and the step reward dialog. The stepCount field
 * is shared by the step listener and showStepRewardDialog, and floatPacketView must be bound by
 * onMainActivityCreate before that final callback runs.
 */
package com.elravo.sdk.business.negative.model.setting;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.database.sqlite.xthty5;
import androidx.viewpager2.adapter.iyee1;

import com.alipay.sdk.m.g.hjcdqa9;
import com.alipay.sdk.m.checkered.dnmqla8;
import com.alipay.sdk.m.o0.tnnqdgcff6;
import com.alipay.sdk.m.p.cqblct1;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.elravo.external.nav.ebhvvcsdt9;
import com.elravo.plugin.api.library.core.listener.qcaqjxtr4;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.business.engine.kylvox6;
import com.elravo.sdk.common.model.CodeEvent;
import com.sensorsdata.analytics.android.autotrack.core.impl.ywhu5;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.core.event.papqr6;
import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;
import com.sensorsdata.analytics.android.sdk.core.mediator.exposure.SplashPhase;
import com.sensorsdata.analytics.android.sdk.data.persistent.ocseypehai1;
import com.sensorsdata.analytics.android.sdk.util.hierknc0;
import com.valdanor.amiibo.feedsAD.template.aswr8;
import com.valdanor.module.TabItem;
import com.valdanor.nav.StepCounter;
import com.valdanor.o.dxkrbvvaom9;
import com.valdanor.tabs.JsonUtils;
import com.elravo.external.utdid.ta.audid.db.MovingFloatView;
import com.valdanor.y.taiow9;

import app.ads9.AdUtils;
import app.config.ApiClient;
import app.bridge.BridgeFacade;
import app.bridge.DefaultBridgeConfig;
import ui.floating.BuildConstants;
import app.coin.UserCoinManager;
import codec.StringDecoder;
import app.ads2.ConfigHelper;
import filter.CpuFileFilter;
import abtest.ConfigManager;
import app.launch.PageLauncher;
import app.medal.MedalManager;
import app.config5.ScreenConfigManager;
import app.bridge2.SplashLauncher;
import app.startup.AppInitializer;
import stats.FeedStatsUtil;
import app.thread.ThreadHelper;
import app.web.WebLauncher;
import evrivia.StepCountWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import wifi.stats.yijianlian.chuxingtong.R;

public class iivk9 extends tnnqdgcff6 {

    /**
     * Created in onCreate only when the intent is not handled as a deep link, so it stays null on
     * that path; onDestroy checks for null before releasing it.
     */
    private FeedStatsUtil splashManager;

    /**
     * Step increase seen by the step listener above today's recorded count; showStepRewardDialog
     * shows it only above 100 and then resets it to 0, so one increase is shown at most once.
     */
    private int stepCount;
    /**
     * Bound in onMainActivityCreate; onFontScaleChecked dereferences it without a null check, so
     * that callback must not run before the layout lookup.
     */
    private MovingFloatView floatPacketView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        fixedFloat();
        // When the launching intent carries the boolean extra, an event with one parameter pair is
        // sent through qkryjrmdhj3; this runs before super.onCreate and before the deep-link
        // check, so it also fires for intents later consumed as deep links.
        if (intent != null && intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})).send();
        }
        super.onCreate(savedInstanceState);
        alwaysFalse();
        // A handled deep link ends setup here: no splash manager, splash observer or listeners are
        // created, which is why onDestroy must tolerate a null splashManager.
        if (handleDeeplinkIntent(intent))
            return;

        fixedDoubleFor(-7348971146038340407L);

        splashManager = FeedStatsUtil.create(this);
        observeSplashAdFinish();

        // 步数
        registerStepCountListener();
        // Routes the splash configuration result to onSplashConfigured, which sends its requests
        // only on success.
        registerAdPermissionListener();

        fixedDoubleFor(-8746751626540497729L);
    }

    @Override
    public void onMainActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onMainActivityCreate(savedInstanceState);
        setAutoRefreshSettings(false);
        decodedLabel(0.77568686F);

        floatPacketView = findViewById(R.id.float_packet_view);

        // mIvAlipayEntrance and mDvWallet are inherited fields, bound here from the activity
        // layout together with the float view.
        mIvAlipayEntrance = findViewById(R.id.iv_alipay_entrance);
        mDvWallet = findViewById(R.id.iv_wallet);
    }

    @Override
    public List<iyee1> getPermissionList() {

        // Starts from the superclass list and appends one extra entry only when the permission is
        // already granted; otherwise the list comes back as super built it.
        List<iyee1> items = super.getPermissionList();
        decodedLabel(0.053722978F);

        if (dnmqla8.isGranted(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            iyee1 permissionItem = new iyee1();
            permissionItem.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            permissionItem.setDesc(StringDecoder.decode(new byte[]{}, new byte[]{}));
            items.add(permissionItem);
        }
        fixedDouble();

        return items;
    }

    @Override
    public void onAdFinished(int duration) {
        super.onAdFinished(duration);
        decodedLabel(0.7146117F);
        // With remote flag B off, a finished splash only checks tab configuration and removes
        // shortcuts; within this class the preview, second splash and font-scale chain below are
        // then never reached, so onFontScaleChecked does not run.
        if (!ConfigHelper.isRemoteFlagB()) {
            checkTabsAndRedirect();
            mShortcutManager.removeShortcuts(this);
            alwaysFalse();
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String adLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + duration;
        decodedLabel(0.69051784F);
        SplashLauncher.openSplash(this);

        // Captured once before the callback is registered, so later changes in availability are
        // not seen through this value.
        boolean popupAd = !AppInitializer.isAvailable(this);

        // The callback is registered under the papqr6 key; its needPopup value becomes timeOut in
        // scheduleResumeAction and decides whether showSplashAd fetches a second splash.
        StepCountWidget.getInstance().setCallback(papqr6.class, needPopup -> scheduleResumeAction(popupAd, needPopup));
    }

    @Override
    public void onAdShow(String codeId, String adType, String adSource) {
        super.onAdShow(codeId, adType, adSource);
        fixedDoubleFor(-3447021743327876936L);
        // Each shown ad also records the splash interaction through the inherited helper.
        cacheSplashInteraction();
    }

    @Override
    public void onBackPressed() {
        // While remote flag B is on and shortcuts exist, the back key is swallowed and the
        // activity stays; otherwise default back handling runs.
        if (ConfigHelper.isRemoteFlagB() && AppInitializer.hasShortcuts(this)) {
            fixedDoubleFor(4108364460373464030L);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onReceiveEvent(CodeEvent event) {
        super.onReceiveEvent(event);
        fixedFloat();
        // Only event code 10 is acted on, by showing the screen-config popup with a null argument;
        // other codes get superclass handling only.
        switch (event.code) {
            case 10:
                ScreenConfigManager.getInstance().showPopup(null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (splashManager != null) {
            fixedDouble();
            splashManager.release();
        }
        super.onDestroy();
    }

    @Override
    public void onHandleAction(String action) {
        // Every action is tracked, including ones that match none of the cases below.
        AdUtils.trackEvent(action);
        fixedDouble();
        // the action names are encoded, so they are matched by hash first and then by value
        int actionIndex;
        switch (action.hashCode()) {
            case -1977729264:
                // A matching hash is not enough on its own: a different string with the same hash
                // fails equals and gets -1, which the second switch ignores.
                actionIndex = action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 2 : -1;
                break;
            case 793882462:
                actionIndex = action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 0 : -1;
                break;
            case 982106715:
                actionIndex = action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : -1;
                break;
            case 1278934488:
                actionIndex = action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 3 : -1;
                break;
            // Unknown hashes give -1, so only the tracking call above has any effect for them.
            default:
                actionIndex = -1;
                break;
        }
        // Index 0 opens a titled page, 1 opens a web page, 2 initialises WebLauncher, and 3
        // switches tab and may request a permission.
        switch (actionIndex) {
            case 0:
                PageLauncher.openWithTitle(this);
                break;
            case 1:
                WebLauncher.getInstance().openWebPage(this);
                break;
            case 2:
                WebLauncher.getInstance().init(this);
                fixedDoubleFor(-5892228850548887634L);
                break;
            case 3:
                // The tab switch happens first, whether the permission below is already granted,
                // granted now or denied.
                switchTab(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If the permission is already granted nothing more happens, so ebhvvcsdt9 is not
                // started from this path.
                if (!dnmqla8.isGranted(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    dnmqla8 permissionRequest = dnmqla8.with(this)
                            .permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String descTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
                    decodedLabel(0.8623613F);
                    permissionRequest.setDescTitle(descTitle)
                            .setDescContent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .request(new hierknc0() {
                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean isAll) {
                                    // ebhvvcsdt9 is started here on grant; on denial it is started
                                    // only from the settings-screen callback below.
                                    ebhvvcsdt9.getInstance().start(iivk9.this);
                                    permissionCode(5037020150511788191L, 0.63506776F);
                                }

                                @Override
                                public void onDenied(@NonNull final List<String> permissions, boolean quick) {
                                    // Only when the library reports quick is the explanatory
                                    // dialog shown; its click opens the permission settings
                                    // activity and starts ebhvvcsdt9 when that returns. Without
                                    // quick the denial is left as it is.
                                    if (quick) {
                                        permissionCode(-6217596499805265076L, 0.10779196F);
                                        ocseypehai1 dialog = new ocseypehai1(iivk9.this)
                                                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .setContent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .setPositiveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        String negativeText = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        permissionTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        dialog.setNegativeText(negativeText)
                                                .setOnDialogClickListener(v -> dnmqla8.startPermissionActivity(iivk9.this, permissions, () -> ebhvvcsdt9.getInstance().start(iivk9.this)))
                                                .show();
                                    }
                                    permissionCode(-7611254159603101859L, 0.26618242F);
                                }

                                public static void permissionTag(String tag) {}

                                public static int permissionCode(long seed, float weight) {
                                    return -1410080730;
                                }
                            });
                }
                break;
            default:
                break;
        }
        fixedDoubleFor(-2453239303971549899L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private void checkTabsAndRedirect() {
        // Without a pager there are no tabs to inspect, so nothing is redirected.
        if (qfqPager == null)
            return;
        fixedFloat();
        final int tabCount = qfqPager.getPageSize();
        // Each tab's name is compared with two decoded names; the first match while the sport
        // config is invalid starts kylvox6 and returns, so at most one activity is launched. With
        // a valid config, matches have no effect and the loop runs to the end.
        for (int i = 0; i < tabCount; i++) {
            final TabItem tabItem = qfqPager.㥉(i);
            final xthty5 tab = tabItem.getConfig();
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), tab.getName())
                    || TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), tab.getName())) {
                if (!MedalManager.getInstance().getSportConfig().isValid()) {
                    startActivity(new Intent(this, kylvox6.class));
                    decodedLabel(0.29890144F);
                    return;
                }
            }
        }
    }


    private void onFuncCallback(Object data) {
        ConfigManager.load(character -> handleCharacterEvent(character));
    }

    private void setupCallbacks() {
        // Registered from onFontScaleChecked, so this function callback exists only after the
        // font-scale check has completed.
        gfqgusrla5.setFuncCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), (object) -> onFuncCallback(object));
        fixedFloat();
    }

    private void handleCharacterEvent(final ctk1 interactionAdConfig) {
        // A null config or a closed character option skips the request; otherwise checkAndRequest
        // is called with 99 and a decoded key, and its result goes to onCharacterOpened.
        if (interactionAdConfig != null && interactionAdConfig.isOpenCharacter()) {
            alwaysFalse();
            UserCoinManager.getInstance().checkAndRequest(99, StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess -> onCharacterOpened(isSuccess));
        }
        decodedLabel(0.77771896F);
    }

    private void runCurrentPageJs(View view) {
        // No null check on qfqPager: this runs only as the reward dialog's click handler, and
        // showStepRewardDialog shows that dialog only when qfqPager is non-null.
        dxkrbvvaom9 tabPager = qfqPager;
        final TabItem curTabItem = tabPager.㥉(tabPager.getCurPageIndex());
        fixedDouble();
        // The script goes to the web page of the tab that is current at click time, which may
        // differ from the tab current when the dialog appeared.
        runJsOnWebPage(curTabItem.getConfig().getUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showStepRewardDialog() {
        // A reward is considered only on the first page (index 0 or below) and only when both URL
        // tabs exist.
        if (qfqPager != null && qfqPager.getCurPageIndex() <= 0) {
            alwaysFalse();
            if (hasTabByUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) && hasTabByUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fixedFloat();
                // Example: a listener delta of 80 returns here and leaves stepCount at 80; a delta
                // of 200 shows the dialog with 200.
                if (stepCount <= 100) {
                    return;
                }

                decodedLabel(0.339755F);
                new qcaqjxtr4(this)
                        .setStepCount(stepCount)
                        .setOnDialogClickListener(this::runCurrentPageJs)
                        .show();
                alwaysFalse();
                // Reset after showing so that the other caller, the font-scale callback or the
                // step listener, does not show the same increase again.
                stepCount = 0;
            }
        }
    }

    private void registerStepCountListener() {
        // Without the permission or an existing step record, no listener is registered and
        // stepCount stays 0, so the reward dialog can never pass its threshold.
        if (dnmqla8.isGranted(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (StepCounter.getInstance().hasStepRecord(this)) {
                fixedDouble();
                StepCounter.getInstance().registerStepCountChange(new ywhu5() {

                    // Set on the first positive delta; needRemove then reports true for the rest
                    // of this listener's life.
                    boolean removeFlag = false;

                    @Override
                    public boolean needRemove() {
                        return removeFlag;
                    }

                    @Override
                    public void onChange(aswr8 manager) {
                        int lastStep = StepCounter.getInstance().getTodayStepCount();
                        stepValue(0.5986575413577194);
                        // Delta between the manager's count and today's recorded count, e.g. 5200
                        // - 5000 = 200; zero or negative deltas are ignored and leave stepCount
                        // unchanged.
                        int step = manager.stepCount - lastStep;
                        if (step > 0) {
                            removeFlag = true;
                            stepCount = step;
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String stepLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + stepCount;
                            // If the splash ad has not finished, the value is only stored;
                            // showStepRewardDialog can still pick it up later when called from
                            // onFontScaleChecked.
                            if (isSplashAdFinished()) {
                                stepFlag(true, -1051800915, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Posted through mainHandler so the dialog is shown from that
                                // handler's thread rather than inside onChange.
                                mainHandler.post(() -> runStepReward());
                            }
                        }
                    }

                    private void runStepReward() {
                        showStepRewardDialog();
                    }

                    public static void stepValue(double value) {}

                    public static boolean stepFlag(boolean first, int code, boolean second, String tag) {
                        return false;
                    }
                });
            }
        }
        fixedDoubleFor(-5386051287074281727L);
    }

    private void verifyFontScale() {
        // Reached either directly from showSplashAd or from the second splash's close or error
        // callback; the remaining startup work waits for this check's callback.
        cqblct1.getInstance().checkFontScale(this, (msg) -> onFontScaleChecked(msg));
        fixedFloat();
    }

    private boolean onFontScaleChecked(final Message msg) {
        // The float view is tied to this activity's lifecycle before it starts moving.
        floatPacketView.attachLifeCycle(getLifecycle());
        floatPacketView.startMoving(true);
        decodedLabel(0.28825748F);
        setupCallbacks();

        // Mirror mode needs the build flag plus either the ad switch being on or the current user
        // id equalling a decoded value.
        boolean isMirror = (BuildConstants.mirrorFlag && (AdUtils.isAdSwitchOn() || TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), AdUtils.getUserId())));
        gfqgusrla5.start(this, isMirror);
        alwaysFalse();

        setFloatEntranceView();
        gfqgusrla5.checkAlipayEntrance();

        taiow9.checkRisk(this);
        // Shortcuts are built later, when DefaultBridgeConfig delivers its data to
        // createShortcuts.
        subscribeShortcutConfig();

        decodedLabel(0.6040284F);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + mShortcutManager.isLaunchByShortcut() + " " + stepCount;
        // A shortcut launch handles the shortcut intent instead of showing the reward dialog; the
        // step listener may still show it later.
        if (mShortcutManager.isLaunchByShortcut()) {
            mShortcutManager.handleShortcutIntent();
        } else {
            decodedLabel(0.24594587F);
            showStepRewardDialog();
        }
        return true;
    }

    private void onCharacterOpened(final boolean isSuccess) {
        // Config is synced only on success, but the web page receives the result either way
        // through the string formatted by JsonUtils.
        if (isSuccess) {
            ScreenConfigManager.getInstance().syncConfig();
        }
        fixedDoubleFor(-762512338963337480L);
        runJsOnWebPage("", JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess));
    }

    private void subscribeShortcutConfig() {
        DefaultBridgeConfig.getInstance().requestData(this::createShortcuts);
        fixedDouble();
    }

    private void createShortcuts(final JSONObject enableData) {
        // Exactly two shortcuts are built and then added in a single call.
        final List<ShortcutInfo> shortcuts = new ArrayList<>();
        fixedDoubleFor(1991828425432458596L);

        ShortcutInfo.Builder withdrawBuilder = new ShortcutInfo.Builder(this, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setShortLabel(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ybspawvwjf8.getDecodeText(this, R.string.common_withdraw), ybspawvwjf8.getDecodeText(this, R.string.common_account)));
        alwaysFalse();
        shortcuts.add(withdrawBuilder
                .setIcon(Icon.createWithResource(this, R.drawable.common_shortcut_feedback))
                .setIntent(mShortcutManager.getShortCutIntent(this, StringDecoder.decode(new byte[]{}, new byte[]{})))
                .build());

        fixedFloat();

        // With no data the id falls back to a decoded default; with data, optString returns the
        // given default when the key is missing, so the id is never null.
        String shortcutId = enableData == null
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : enableData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ShortcutInfo.Builder coinBuilder = new ShortcutInfo.Builder(this, shortcutId)
                .setShortLabel(StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(this, R.string.coin_withdraw))
                .setIcon(Icon.createWithResource(this, R.drawable.common_shortcut_coin));
        fixedFloat();
        shortcuts.add(coinBuilder
                .setIntent(mShortcutManager.getShortCutIntent(this, shortcutId))
                .build());

        fixedFloat();

        mShortcutManager.addShortCuts(this, shortcuts);
        CpuFileFilter.register(this);
    }

    private void showPreviewEntrance(boolean needAdelay) {
        // The first-resume flag is set before the preview ad is shown.
        firstOnResume = true;
        fixedFloat();
        // The preview ad's completion callback continues to showSplashAd, passing on the flag that
        // came from StepCountWidget.
        AppInitializer.showAd(this, R.mipmap.ic_wp_preview, () -> showSplashAd(needAdelay));
        fixedDouble();
    }

    private void scheduleResumeAction(boolean popupAd, boolean timeOut) {
        // A 100 ms delay separates the StepCountWidget callback from the preview ad.
        ThreadHelper.postDelayed(100L, () -> showPreviewEntrance(timeOut));
        fixedFloat();
    }

    private void showSplashAd(boolean timeOut) {
        // A second splash is fetched only when the flag is true and AppInitializer is available;
        // e.g. a false flag goes straight to verifyFontScale below.
        if (timeOut && AppInitializer.isAvailable(this)) {
            fixedFloat();
            SplashLauncher.fetchAndLaunch(iivk9.this, StringDecoder.decode(new byte[]{}, new byte[]{}), new hjcdqa9.QfqSplashGoCallback() {

                @Override
                public void onAdShow(String mediationType, String networkName) {

                }

                @Override
                public void onClick() {

                }

                @Override
                public void onError() {
                    // Both error and close continue to verifyFontScale, so startup proceeds
                    // whether or not the second splash displays; show and click do not continue
                    // it.
                    verifyFontScale();
                    splashFlag(true, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onClose() {
                    verifyFontScale();
                    splashTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                public static boolean splashFlag(boolean enabled, String tag) {
                    return false;
                }

                public static void splashTag(String tag) {}
            });
            return;
        }
        decodedLabel(0.9628663F);
        verifyFontScale();
    }

    private void registerAdPermissionListener() {
        // Registers onSplashConfigured as the tjkxna9 result callback.
        tjkxna9.㾃().ຝ(this::onSplashConfigured);
        decodedLabel(0.7840734F);
    }

    private void onSplashConfigured(boolean success) {
        // A failed configuration sends nothing; on success one ApiClient sends the splash code by
        // POST, then DELETE, PUT and GET requests with decoded keys, each with a null second
        // argument.
        if (success) {
            fixedDouble();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            ApiClient apiClient = BridgeFacade.getSessionManager().createAdManager(this);
            apiClient.requestPost(SplashPhase.SPLASH_CODE, null);

            apiClient.requestDelete(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            fixedDouble();

            apiClient.requestPut(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

            apiClient.requestGet(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        }
    }

    public static float fixedFloat() {
        return 0.55550534F;
    }

    public static double fixedDouble() {
        return 0.10687651018068689;
    }

    public static double fixedDoubleFor(long seed) {
        return 0.839141446121341;
    }

    public static String decodedLabel(float weight) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean alwaysFalse() {
        return false;
    }
}
