/*
 * Shows a blocking page for a numeric reason code and, when it closes with feedback enabled,
 * starts a configured intent and ends the app's processes. The static starters each fix a code, an
 * ad flag and an optional detail, then hand them to startRiskActivity, which packs them into
 * Intent extras together with an id persisted in MMKV. onCreate reads the extras back, reports an
 * event with a JSON payload, fills the text views, optionally loads a banner ad and registers the
 * activity for app-wide lifecycle callbacks. While registered, creating any other activity except
 * kycgup1 relaunches the page with reason 7, until onDestroy unregisters it.
 */
package com.elravo.sdk.db;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;

import com.elravo.sdk.download.manager.view.ygcg2;
import com.elravo.external.utdid.ta.audid.device.kycgup1;
import com.tencent.mmkv.MMKV;
import com.valdanor.pinduoduo.papm4sdk.common.xcsokndke7;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import cipher.StringCipher;

import app.bridge.BridgeFacade;

import display.DensityUtils;

import trace.TraceDecoder;

import app.diagnostics.RemoteStrings;

import ad.sdk.AdManager;

import app.ads9.AdUtils;

import app.device2.DeviceInfo;

import banner.BannerAd;

/**
 * Screen shown for a risk reason code. It can show a banner ad, offers a feedback
 * entry and, when closed with feedback enabled, kills the app's processes.
 */
public class RiskActivity extends ygcg2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Text for tv_tips, read from an extra; when empty, onCreate replaces it with a decrypted
     * default.
     */
    private String tipText;
    private String detailText;
    /**
     * Read with default 0 when the extra is missing, and 0 makes onCreate finish the page at once.
     */
    private int reasonCode;
    /**
     * There is no constant for 6, and describeReason has no case for 11, so 6, 11, 0 and any other
     * unlisted value all reach its default and yield null.
     */
    private static final int REASON_12 = 12;
    private static final int REASON_11 = 11;
    private static final int REASON_10 = 10;
    private static final int REASON_9 = 9;
    private static final int REASON_8 = 8;
    private static final int REASON_7 = 7;
    private static final int REASON_5 = 5;
    private static final int REASON_4 = 4;
    private static final int REASON_3 = 3;
    private static final int REASON_2 = 2;
    private static final int REASON_1 = 1;
    /**
     * Starts true and is overwritten in onCreate from an extra that also defaults to true, so a
     * missing extra means an ad is requested.
     */
    private boolean showAd;
    /**
     * Controls both whether the feedback view stays visible and whether finish starts the
     * configured intent and kills the processes.
     */
    private boolean feedbackEnabled;

    /**
     * Both flags start true, so if onCreate sees no Intent they keep these values; the markVisited
     * calls here and throughout discard a constant result, and only the TraceDecoder.decode inside
     * each runs.
     */
    public RiskActivity() {
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        showAd = true;
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        feedbackEnabled = true;
    }

    private void openFeedback(View v) {
        // The target string is RemoteStrings.getSecondaryLabel() followed by a decrypted suffix;
        // it is passed to AdUtils.logEvent with code 0 and this activity as the context.
        String feedbackUrl = RemoteStrings.getSecondaryLabel() + StringCipher.decrypt(new byte[]{}, new byte[]{});
        AdUtils.logEvent(0, feedbackUrl,
                StringCipher.decrypt(new byte[]{}, new byte[]{}), this);
    }

    public static void startReason4(Context context) {
        // Goes through startRiskPage, so feedback is enabled, no ad is shown and no detail text is
        // passed.
        startRiskPage(context, false,  null,REASON_4);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void startReason7(Context context) {
        startRiskPage(context, false,  null,REASON_7);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void startReason9(Context context) {
        // Like reason 11, reason 9 passes a decrypted detail string instead of null.
        startRiskPage(context, false,  StringCipher.decrypt(new byte[]{}, new byte[]{}), REASON_9);
    }


    public static void startReason10(Context context) {
        // This is the only starter that calls startRiskActivity directly with feedbackEnabled
        // false, so closing a reason 10 page just finishes it without starting the intent or
        // killing processes.
        startRiskActivity(context, false, StringCipher.decrypt(new byte[]{}, new byte[]{}), REASON_10,false);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void startReason12(Context context) {
        startRiskPage(context, false, null,REASON_12);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void startReason8(Context context) {
        startRiskPage(context, false, null,REASON_8);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void startReason5(Context context) {
        startRiskPage(context, false, null,REASON_5);
    }

    public static void startReason3(Context context) {
        startRiskPage(context, false, null,REASON_3);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void startReason2(Context context) {
        startRiskPage(context, false, null,REASON_2);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void startReason1(Context context) {
        // Reason 1 is the only starter that requests a banner ad.
        startRiskPage(context, true,  null,REASON_1);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void startReason11(Context context) {
        // Passes the same code and decrypted detail as startReason11WithDetail; the two differ
        // only in the extra markVisited call.
        startRiskPage(context, false, StringCipher.decrypt(new byte[]{}, new byte[]{}), REASON_11);
    }

    public static void startReason11WithDetail(Context context) {
        startRiskPage(context, false, StringCipher.decrypt(new byte[]{}, new byte[]{}), REASON_11);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fixes feedbackEnabled to true, so every starter except startReason10 opens a page whose
     * finish ends the app.
     */
    private static void startRiskPage(Context context, boolean showAd, String detailInfo,int reasonCode) {
        startRiskActivity(context,showAd,detailInfo,reasonCode,true);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void startRiskActivity(Context context, boolean showAd, String detailInfo, int reasonCode,  boolean feedbackEnabled) {
        // A null context makes the whole start a no-op, with no page shown and no id stored.
        if (null == context) {
            markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Intent intent = new Intent(context, RiskActivity.class);
        // Starting an activity from a non-Activity context such as the Application needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), showAd);
        intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), detailInfo);
        //reason code
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), reasonCode);

        // random id, created once and kept in MMKV
        String sessionId = MMKV.defaultMMKV().decodeString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty covers both null and "", so the first launch creates a UUID and stores
        // it, and later launches reuse the stored value until the MMKV entry is cleared.
        if (TextUtils.isEmpty(sessionId)){
            sessionId = UUID.randomUUID().toString();
            MMKV.defaultMMKV().encode(StringCipher.decrypt(new byte[]{}, new byte[]{}), sessionId);
        }
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), sessionId);

        //feedbackEnabled
        intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), feedbackEnabled);

        // The extras written above are read back by onCreate, which supplies defaults for any that
        // are missing.
        context.startActivity(intent);
    }

    /**
     * Maps a reason code to a decrypted description for the reported event; codes without a case
     * return null, and JSONObject.put with a null value removes the key, so that field is absent
     * from the payload.
     */
    private String describeReason(int code) {
        switch (code) {
            case REASON_1: {
                markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
                return StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            case REASON_2: {
                return StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            case REASON_3: {
                markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
                return StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            case REASON_4: {
                return StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            case REASON_5: {
                markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
                return StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            case REASON_7: {
                return StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            case REASON_8: {
                markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
                return StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            case REASON_9: {
                return StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            case REASON_10: {
                return StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            case REASON_12: {
                return StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            default: {
                markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }
    }

    @Override
    public void finish() {
        // super.finish runs first so the activity is already finishing before the intent below
        // starts and the processes are killed.
        super.finish();
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        
        // Pages started through startReason10, or opened with the feedback extra set to false,
        // close normally here.
        if (!feedbackEnabled) {
            markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        // start the configured intent, then kill every running process of the app
        Intent intent = new Intent(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        intent.addCategory(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // NEW_TASK together with CLEAR_TOP lets the intent start from this finishing activity and
        // clears activities above an existing instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        startActivity(intent);

        // getSystemService(Class) needs API 23 or later; a null manager skips the kill loop, but
        // System.exit below still ends this process.
        ActivityManager am = getSystemService(ActivityManager.class);
        if (am != null) {
            // If this process's own pid comes up in the loop, killProcess ends it there and the
            // remaining entries are not visited; otherwise System.exit ends it after the loop.
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null && !processes.isEmpty()) {
                markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
                for (ActivityManager.RunningAppProcessInfo process: processes) {
                    android.os.Process.killProcess(process.pid);
                }
            }
        }
        System.exit(0);

        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This runs for every activity in the application while registered; classes are compared by
     * name, so only RiskActivity and kycgup1 are let through and any other new activity triggers a
     * reason 7 page using the context AdManager returns.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (!RiskActivity.class.getName().equals(activity.getClass().getName()) && !kycgup1.class.getName().equals(activity.getClass().getName())) {
            startReason7(AdManager.getInstance().getContext());
            markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The remaining callbacks are required by ActivityLifecycleCallbacks and do nothing here.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        // The layout must contain tv_action, tv_tips, tv_info, tv_feedback and ad_container,
        // because each is looked up below without a null check.
        setContentView(xcsokndke7.layout.qfq_activity_risk);
        Intent intent = getIntent();
        // Without an Intent, the fields keep the constructor's true flags, a null detail and
        // reason 0, which finishes the page at the end of onCreate.
        if (null != intent) {
            markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
            showAd = intent.getBooleanExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), true);
            tipText = intent.getStringExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            detailText = intent.getStringExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            reasonCode = intent.getIntExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0);
            feedbackEnabled = intent.getBooleanExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), true);
        }
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back to a decrypted default tip when the extra is missing or empty.
        if (TextUtils.isEmpty(tipText)) {
            tipText = StringCipher.decrypt(new byte[]{}, new byte[]{});
        }
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        // The payload holds the id re-read from MMKV, the detail, the code and its description;
        // any exception stops filling but the partly built object is still reported.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), MMKV.defaultMMKV().decodeString(StringCipher.decrypt(new byte[]{}, new byte[]{})));
            jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), detailText);
            markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), reasonCode);
            jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), describeReason(reasonCode));
        } catch (Exception ignored) {}

        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        DeviceInfo.reportSimpleEvent(StringCipher.decrypt(new byte[]{}, new byte[]{}), jsonObject);

        // Tapping tv_action goes through the overridden finish, so with feedback enabled it also
        // starts the intent and kills the processes.
        findViewById(xcsokndke7.id.tv_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RiskActivity.this.finish();
            }

            // These static members of the anonymous listener return fixed values regardless of
            // their arguments.
            public static float ratio() {
                return 0.85263246F;
            }

            public static int code(String text, long value) {
                return 1334991576;
            }

            public static float weight(int index, long value, double factor) {
                return 0.906595F;
            }

            public static void adjust(float scale, double factor) {}
        });
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        TextView tvTip = this.findViewById(xcsokndke7.id.tv_tips);
        tvTip.setText(tipText);

        if (showAd) {
            markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
            // The ad width is the screen width minus 76dp converted to pixels; for example, if
            // dpToPx returns 228 on a 1080 pixel wide screen, the width is 852, and a height of 0
            // is passed.
            int adWidth =  DensityUtils.getScreenWidth(this) - DensityUtils.dpToPx(this, 76.0F);
            arp0.Builder builder = new arp0.Builder().adCode(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                    .adViewAcceptedSize(adWidth, 0);
            markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
            arp0 adRequest = builder.userId(AdUtils.getAppChannel()).build();
            // When no ad is returned, the container is left empty and the rest of the page still
            // loads.
            BannerAd ad = BridgeFacade.getSessionManager().loadRewardAd(adRequest, this);
            if (null != ad) {
                markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
                ViewGroup layout = findViewById(xcsokndke7.id.ad_container);
                // Every callback on this listener is empty, so showing, clicking, closing or
                // failing ads changes nothing on the page.
                ad.show(layout, new BannerAd.FeedAdViewListener() {
                    public static long seed(String text, double value, boolean flag, String extra) {
                        return 8788906885054955247L;
                    }

                    public static boolean accepts(float value) {
                        return true;
                    }

                    public static long stamp() {
                        return 8422948339536590734L;
                    }

                    @Override
                    public void onAdShow(@NonNull wjacbwie9 data) {

                    }

                    @Override
                    public void onAdClicked(@NonNull wjacbwie9 data) {

                    }

                    @Override
                    public void onAdClose(boolean itemClick, @NonNull wjacbwie9 data) {

                    }

                    @Override
                    public void onDislike() {

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onReward(boolean reward, @NonNull wjacbwie9 data) {

                    }

                    @Override
                    public void onSkip(@NonNull wjacbwie9 data) {

                    }
                }, false);
            }
        }
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        TextView tvInfo = findViewById(xcsokndke7.id.tv_info);
        // Java string concatenation turns a null detailText into the text "null", which is what
        // reason codes without a detail display.
        tvInfo.setText(StringCipher.decrypt(new byte[]{}, new byte[]{}) + reasonCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + detailText);

        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        // feedback
        TextView tvFeedback = findViewById(xcsokndke7.id.tv_feedback);
        // The listener is still attached below, but a GONE view cannot be tapped, so openFeedback
        // is reachable only when feedback is enabled.
        if (!feedbackEnabled) {
            tvFeedback.setVisibility(View.GONE);
        }
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        tvFeedback.setOnClickListener(v -> openFeedback(v));

        // Monitor activity lifecycle events
        getApplication().registerActivityLifecycleCallbacks(this);
        // Registration happens before the reason 0 check, so even a page that finishes at once is
        // registered until onDestroy unregisters it.
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));

        // With a missing reason extra, feedbackEnabled also defaults to true, so this finish
        // starts the configured intent and kills the processes.
        if (reasonCode == 0) {
            finish();
        }
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the app-wide callback from relaunching reason 7 pages through a
        // destroyed activity.
        getApplication().unregisterActivityLifecycleCallbacks(this);
        markVisited(TraceDecoder.decode(new byte[]{}, new byte[]{}));
        super.onDestroy();
    }

    // ignores its argument and returns a constant
    public static float markVisited(String marker) {
        return 0.2023043F;
    }

}
