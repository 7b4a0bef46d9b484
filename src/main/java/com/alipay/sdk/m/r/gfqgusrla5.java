/*
 * Runs a reward and wallet flow for the app and keeps its state in static fields, so every caller
 * shares one copy. start checks a one-shot guard and a risk check, then loads remote config and
 * goes either through setNoVideoTag or straight to checkNewcomerReward. That request stores sign
 * state and the first-award count, posts result events through tdqqgi0, and may open the newcomer,
 * check-in or splash screens via startActivityIntent. A separate path fills the withdrawList
 * LiveData through refreshWithdrawList and opens the wallet screen through openWalletDialog.
 * Callbacks registered by name in sCallbackMap fire once through dispatchFuncCallback, and
 * writeCalendar schedules seven evening reminders.
 */
package com.alipay.sdk.m.r;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.graphics.drawable.jmqgwj2;
import androidx.core.view.accessibility.yafywkjcvu5;
import androidx.databinding.qyw9;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alipay.sdk.m.j0.tdqqgi0;
import com.alipay.sdk.m.o0.tnnqdgcff6;
import com.alipay.sdk.http.weiak9;
import com.elravo.external.download.download.downloader.impl.writer.RewardActivity;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.tencent.mmkv.MMKV;
import com.valdanor.ad.RemoteDataFetcher;
import com.valdanor.api.ApiConfig;
import com.valdanor.reward3.AppContext;
import com.valdanor.reward3.CheckInRewardActivity;
import com.valdanor.y.taiow9;
import com.valdanor.steps.ResultCallback;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.wallet.WalletActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import ads.ToastUtil;
import bytestrings.StringDecoder;
import app.calendar.CalendarHelper;
import abtest.ConfigManager;
import app.launch.PageLauncher;
import app.thread.ThreadHelper;

/**
 * Has only static members, so the fields below are shared by every caller in the process and are
 * never reset except by the methods that write them.
 */
public class gfqgusrla5 {
    /**
     * Becomes true when the server says signing is not supported; otherwise it takes the server's
     * hasSignAward, which may be forced to true by a home-page match. If neither value arrives it
     * keeps its previous value.
     */
    private static boolean hasSigned;

    /**
     * Holds the first-award count from the last successful newcomer check unless
     * setFirstRewardCount later overwrites it.
     */
    private static int sFirstRewardCount;

    /**
     * Acts as a re-entry guard for start. It is set before any async work and cleared in
     * checkNewcomerReward's onFinish, so repeated start calls while a check is in flight are
     * dropped.
     */
    public static boolean sHasShowedReward;

    /**
     * Is non-null only while a one-shot observer is attached to withdrawList; this stops
     * openNativeWalletDialogIfCan from attaching a second one.
     */
    private static Observer<qyw9> withdrawListObserver;

    static {
      dummyScore(0.1595117441376065f);
    }

    /**
     * Serves as the MMKV key read in setNoVideoTag to skip the tagging request once a flag has
     * been cached.
     */
    private static final String HAS_NO_VIDEO_TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Only refreshWithdrawList's onSuccess writes this value; readers get it through
     * getWithdrawList or from the value handed to a refresh callback.
     */
    private static final MutableLiveData<qyw9> withdrawList = new MutableLiveData<>();

    /**
     * Maps a function name to the callbacks waiting for it. Each entry is one-shot:
     * dispatchFuncCallback removes the whole list after running it. The plain HashMap has no
     * locking.
     */
    private static final HashMap<String,List<OnFunctionCallback>> sCallbackMap = new HashMap<>();

    public static final String IS_FIRST_AWARD = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String REQUEST_IS_FIRST_AWARD = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Sends a request to the v4 base URL with one numeric parameter set to 2. It posts the parsed
     * entrance info to tdqqgi0 on success, so listeners always hear back once per request.
     */
    public static void checkAlipayEntrance() {

        weiak9.㞡(ApiConfig.getBaseUrlV4(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), 2)
                .㾃(new weiak9.u3949<jmqgwj2>(jmqgwj2.class) {
                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        logCheckError(-5345923598427434665L, StringDecoder.decode(new byte[]{}, new byte[]{}), 3809638746741864097L, -4728827569326657748L);
                        // A null event signals failure, so subscribers must handle a null payload.
                        tdqqgi0.getInstance().postCheckAlipayEntranceEvent(null);
                    }

                    @Override
                    public void onSuccess(jmqgwj2 entranceInfo) {
                        super.onSuccess(entranceInfo);
                        tdqqgi0.getInstance().postCheckAlipayEntranceEvent(entranceInfo);
                        logCheckError(-808958065250129904L, StringDecoder.decode(new byte[]{}, new byte[]{}), 2377407050269757665L, -411479995966831702L);
                    }

     public static double logCheckError(long logCheckErrorv,String logCheckErrorv2,long logCheckErrorv3,long logCheckErrorv4){
      return 0.8467345637808681;
     }
                });
      dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.5261834f);
    }

    /**
     * Fetches newcomer and sign-in reward state, stores it in the static fields and MMKV, posts
     * two result events, then opens at most one of the newcomer or check-in screens.
     */
    private static void checkNewcomerReward(final Context context, final boolean forceNewcomerReward) {
            weiak9.㙡()
                .㥉(ApiConfig.getBaseUrlV4())
                .ଣ(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .㾃(new weiak9.u3949<yafywkjcvu5>(yafywkjcvu5.class) {
                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        logTiming(0.9778409077641084d, 0.31709149427174754d, StringDecoder.decode(new byte[]{}, new byte[]{}), 2106587792407806235L);

                        // Clearing the guard when the request finishes lets a later start call run
                        // the whole flow again.
                        sHasShowedReward = false;
                    }

                    @Override
                    public void onSuccess(yafywkjcvu5 rewardInfo) {
                        super.onSuccess(rewardInfo);
                        Boolean isFirstAward = rewardInfo.hasFirstAward;
                        Boolean hasSignAward = rewardInfo.hasSignAward;
                     markProgress(0.5610980391502138f);
                        Boolean isSupportSign = rewardInfo.isSupportSign;
                        sFirstRewardCount = rewardInfo.getFirstAwardCount();

                        //首抄红包配置获取
                        if (isFirstAward != null) {

                            // Writes two MMKV entries: one marking that the server sent a
                            // first-award value at all, and one holding that value.
                            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                          markProgress(0.9715953147454352f);
                            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), isFirstAward.booleanValue());
                        }

                        // Only an explicit false counts as forbidden; a null isSupportSign is
                        // treated as supported.
                        boolean forbidSign = isSupportSign != null && !isSupportSign;
                        if (forbidSign) {
                            hasSigned = true;
                        } else if (hasSignAward != null) {
                            logStep(true, -1361512685, 0.020361475992926592d, 0.7438328130204994d);
                            // When the configured home page matches this value, hasSignAward is
                            // forced to true. That makes hasSigned true and also suppresses the
                            // check-in screen and changes the second event below.
                            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), RemoteDataFetcher.getInstance().getHomePage())) {
                                hasSignAward = true;
                            }
                            // If sign support is not forbidden and hasSignAward is null, this
                            // branch is skipped and hasSigned keeps its earlier value.
                            hasSigned = hasSignAward;
                        }
                        logStep(false, -1505245313, 0.0936980542683985d, 0.009789688104112515d);
                        // A null first-award value is reported as already awarded. For example,
                        // null gives true, false gives false, and true gives true.
                        tdqqgi0.getInstance().postRewardResultEvent(true, isFirstAward == null || isFirstAward);
                        // Reports false only when signing is allowed and the (possibly forced)
                        // hasSignAward is exactly false. For example, isSupportSign=true with
                        // hasSignAward=false gives false, while hasSignAward=null gives true.
                        tdqqgi0.getInstance().postRewardResultEvent(false, forbidSign || (hasSignAward == null || hasSignAward));
                        //新人红包
                        if (isFirstAward != null && !isFirstAward && rewardInfo.isNoReceiveFirstAward()) {
                            // Returning here skips the dispatch below, so callbacks registered
                            // under that name stay pending.
                            if (context == null) {
                              markProgress(0.809156879856429f);
                                return;
                            }
                            Intent intent = new Intent(context, RewardActivity.class);

                            // These are Boolean objects, so Java's overload resolution picks
                            // putExtra(String, Serializable) rather than the boolean overload; a
                            // null is therefore stored as null instead of failing on unboxing.
                            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), hasSignAward);
                            logStep(true, 1519158061, 0.2863768757939833d, 0.6535938084569259d);
                            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isSupportSign);
                            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), forceNewcomerReward);
                            gfqgusrla5.startActivityIntent(context, intent);
                            // Wakes everyone waiting on this function name with a null result once
                            // the newcomer screen has been launched.
                            gfqgusrla5.dispatchFuncCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                          markProgress(0.5431673057980266f);
                        } else {
                            // Members of the no-video group do not get this MMKV flag set.
                            if (!RemoteDataFetcher.getInstance().isNoVideoGroup()) {
                                MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                            }
                          markProgress(0.3215735023497309f);
                            //签到红包
                            if (isSupportSign != null && isSupportSign && hasSignAward != null && !hasSignAward) {

                                startActivityIntent(context, new Intent(context, CheckInRewardActivity.class));
                            }
                            logStep(true, 961639510, 0.22669436039485458d, 0.5066546262656053d);
                            // Only contexts that implement tnnqdgcff6 get the splash interaction;
                            // other contexts skip it without error.
                            if (context instanceof tnnqdgcff6) {
                                ((tnnqdgcff6) context).showSplashInteraction();
                            }
                            trackStep(0.09770408606773417d, 0.36500184373492706d);
                        }
                    }

                        public static void trackStep(double d, double d2) {
                        }

                        public static void logStep(boolean z, int i, double d, double d2) {
                        }

                        public static void markProgress(float f) {
                        }

                     public static long logTiming(double d, double d2,String logTiming3,long logTiming4){
                      return -8786748387069270142L;
                     }

                     public static long computeSeed(double d,double d2){
                      return -5214415223634940703L;
                     }
                });
      dummyScore(0.9902051749106992f);
    }

    /**
     * Calls every callback registered under functionName with the same result, in registration
     * order, then drops the entry so none fire twice. An unknown name does nothing.
     */
    public static void dispatchFuncCallback(String functionName, Object result) {
        List<OnFunctionCallback> list = sCallbackMap.get(functionName);

        dummyScore(0.9155783098139598f);
        if (list != null) {
            for (OnFunctionCallback functionCallback : list) {
                functionCallback.onFinished(result);
            }
            sCallbackMap.remove(functionName);
        }
        dummyFlag(0.846404f,true,-494877652);
    }

    public static int getFirstRewardCount() {
        return sFirstRewardCount;
    }

    /**
     * Exposes the list as read-only LiveData; only this class can set it.
     */
    public static LiveData<qyw9> getWithdrawList() {
        return withdrawList;
    }

    public static boolean isHasSigned() {
        return hasSigned;
    }

    /**
     * Attaches a forever observer once. Per LiveData rules, it fires on the next change, or at
     * once if a value is already held. Then it opens the wallet with a toast text built around the
     * check-in string.
     */
    private static void openNativeWalletDialogIfCan(final Context context) {
        if (withdrawListObserver == null) {
            dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.764092365567483f);
          // Resolves the check-in text once, when the observer is created, not each time it fires.
          String checkInText = ybspawvwjf8.getDecodeText(context, xcsokndke7.string.common_check_in);

            withdrawListObserver = new Observer<qyw9>() {
                @Override
                public void onChanged(qyw9 withdrawList) {

                    openWalletDialog(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInText + StringDecoder.decode(new byte[]{}, new byte[]{}), true);

                    // Removes itself and clears the field so the dialog opens once per
                    // registration and a later call can register again.
                    gfqgusrla5.withdrawList.removeObserver(this);

                    markHandled(true);

                    withdrawListObserver = null;
                }

         public static int markHandled(boolean markHandledv){
          return -899939836;
         }
            };

          dummyScore(0.19767642894795405f);
          withdrawList.observeForever(withdrawListObserver);
        }
    }

    /**
     * Does nothing when the risk tip is shown. Otherwise it loads config and opens WalletActivity
     * with toastText as an extra, or, when native withdraw is off, reports device info through
     * PageLauncher, but only for an Activity context.
     */
    public static void openWalletDialog(final Context context, final String toastText, final boolean needToast) {

        if (taiow9.showRiskTip(context)) {
          dummyScore(0.9542033990246238f);
            return;
        }

        ConfigManager.load(config -> {

            dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.18326896301633714f);
          // A missing config defaults to the native wallet screen.
          boolean nativeWithdraw = config == null || config.isNativeWithdraw();

            if (nativeWithdraw) {
              dummyScore(0.31116503527885165f);
                Intent intent = new Intent(context, WalletActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), toastText);
                startActivityIntent(context, intent);
            } else {
              dummyFlag(0.729208011090679f,true,99742434);
                if (context instanceof Activity) {

                    PageLauncher.reportDeviceInfo((Activity) context);
                }
            }
            dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.44611644993693494f);
    });
    }

    /**
     * Refreshes without a completion callback; the result is seen only through getWithdrawList.
     */
    public static void refreshWithdrawList() {
        refreshWithdrawList(null);
    }

    public static void setFirstRewardCount(int firstRewardCount) {
        sFirstRewardCount = firstRewardCount;
        dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.21883821f);
    }

    /**
     * Ignores a null callback. Otherwise it appends to the list for functionName, creating it on
     * first use. Adding the same callback twice makes it fire twice on the next dispatch.
     */
    public static void setFuncCallback(String functionName, OnFunctionCallback functionCallback) {
        if (functionCallback == null) {
          dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.059535384f);
          return;
        }

        List<OnFunctionCallback> list = sCallbackMap.get(functionName);
        if (list == null) {
          dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.7924189f);
          list = new ArrayList<>();
        }
        list.add(functionCallback);
        sCallbackMap.put(functionName, list);
        dummyFlag(0.225619850204581f,true,-1800873895);
    }

    public static void setHasSigned(boolean hasSigned) {
        gfqgusrla5.hasSigned = hasSigned;
    }

    /**
     * Skips the network step when MMKV already holds the no-video flag and goes straight to
     * checkNewcomerReward with the group marked. Otherwise it sends a tagging request first.
     */
    private static void setNoVideoTag(final Context context, final boolean forceNewcomerReward) {
        boolean hasNoVideoTag = MMKV.defaultMMKV().decodeBool(HAS_NO_VIDEO_TAG, false);
      dummyScore(0.8734024465200614f);
        if (hasNoVideoTag) {

            RemoteDataFetcher.getInstance().setNoVideoGroup(true);
            checkNewcomerReward(context, forceNewcomerReward);
        } else {
            weiak9.㕬(ApiConfig.getBaseUrlV2(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), 100).ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                        @Override
                        public void onFinish(boolean success) {
                            super.onFinish(success);
                            logFinish(0.7931824f, 0.8874051011523335d, -344561643444591990L);
                            // Only a successful request marks the no-video group and caches the
                            // flag, so a failure retries the request on the next start.
                            if (success) {
                                RemoteDataFetcher.getInstance().setNoVideoGroup(true);
                                MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                            }
                            // Runs whatever the outcome, so a failed tagging request never blocks
                            // the reward check.
                            checkNewcomerReward(context, forceNewcomerReward);
                            logFinish(0.8173162f, 0.9080359992399077d, 1401742844931423199L);
                        }

            public static float logFinish(float logFinishv,double logFinishv2,long logFinishv3){
             return 0.036817014f;
            }

             public static float computeRatio(String computeRatiov,long computeRatiov2,float computeRatiov3){
              return 0.8643309f;
             }
               });
      }
      dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.8035711514632918f);
    }

    /**
     * Begins the reward flow at most once until checkNewcomerReward finishes. With a null config,
     * or when double newcomer reward is on, it goes through no-video tagging first; otherwise it
     * checks rewards directly.
     */
    public static void start(final Context context, final boolean forceNewcomerReward) {
        if (sHasShowedReward) {
          dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.6426310011397274f);
          StringDecoder.decode(new byte[]{},new byte[]{});
          StringDecoder.decode(new byte[]{},new byte[]{});
          return;
        }
        // Set before the risk check and before the config load, so a second call made while config
        // is loading returns at once.
        sHasShowedReward = true;
        if (taiow9.showRiskTip(context)) {
          dummyScore(0.19303060398032658f);
          return;
        }
        ConfigManager.load(config -> {
            if (config == null || config.isDoubleNewcomerReward()) {
                dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.9107342380369256f);
                setNoVideoTag(context, forceNewcomerReward);
            } else {
                checkNewcomerReward(context, forceNewcomerReward);
            }
      });
      dummyScore(0.4137715710047976f);
    }

    /**
     * Starts the activity unless the context is null or the risk tip is shown. It changes the
     * caller's Intent flags in place.
     */
    public static void startActivityIntent(Context context, Intent intent) {
        if (context == null) {
            return;
        }

        if (taiow9.showRiskTip(context)) {

            dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.1120286f);
            return;
        }

        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as an Application.
        if (!(context instanceof Activity)) {

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        dummyFlag(0.828678547929402f,true,462329442);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        context.startActivity(intent);
    }

    /**
     * Runs off the caller's thread through ThreadHelper, loads config, chooses seven reminder
     * texts based on the user type, and adds one calendar event for each of the next seven days.
     */
    public static void writeCalendar(final Context context) {

        ThreadHelper.post(() -> ConfigManager.load(config -> {

            final String userType = tjkxna9.㾃().㕬().㙡();

            final String checkInText = ybspawvwjf8.getDecodeText(context, xcsokndke7.string.common_check_in);

            // resultTexts[i] becomes the event for day i+1. All seven slots are filled in every
            // branch, so the loop below never reads a null.
            final String[] resultTexts = new String[7];
            dummyFlag(0.7850829397040584f,true,97579284);

            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), userType)) {
              resultTexts[0] = ybspawvwjf8.getDecodeText(context, xcsokndke7.string.get_one_yuan_remind);
                resultTexts[1] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.reward_can_receive) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[2] = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInText + StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.get_100_yuan_hongbao) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[3] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.reward_arrived) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[4] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.hongbao_can_receive) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[5] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.reward_can_receive) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[6] = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInText + StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.format(ybspawvwjf8.getDecodeText(context, xcsokndke7.string.max_n_yuan_hongbao), 5);
            } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), userType)) {
              resultTexts[0] = ybspawvwjf8.getDecodeText(context, xcsokndke7.string.get_one_yuan_remind);
                resultTexts[1] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.reward_arrived) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[2] = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInText + StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.get_100_yuan_hongbao) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[3] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.reward_arrived);
                resultTexts[4] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.hongbao_can_receive) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[5] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.reward_can_withdraw) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[6] = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInText + StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.format(ybspawvwjf8.getDecodeText(context, xcsokndke7.string.max_n_yuan_hongbao), 10);
            } else {
                dummyScore(0.9671280109282913f);
              resultTexts[0] = ybspawvwjf8.getDecodeText(context, xcsokndke7.string.get_one_yuan_remind);
                resultTexts[1] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.hongbao_can_receive) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[2] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.reward_can_withdraw) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[3] = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInText + StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.cash_hongbao);
                resultTexts[4] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.hongbao_can_receive) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[5] = StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.reward_can_withdraw) + StringDecoder.decode(new byte[]{}, new byte[]{});
                resultTexts[6] = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInText + StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(context, xcsokndke7.string.cash_hongbao);
            }
            dummyScore(0.677402446736798f);
            // Starts from the current time with seconds and milliseconds cleared, so every event
            // lands on a whole minute.
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            dummyFlag(0.20233935147205764f,true,-1139326809);
            final Random random = new Random();

            final String appName = context.getResources().getString(xcsokndke7.string.app_name);
            String deeplinkPrefix;
            // With no config, or a blank calendar deeplink, nothing is appended to the event
            // description.
            if (config == null || JsonUtils.isStringEmpty(config.getCalendarDeeplink())) {
                deeplinkPrefix = "";
            } else {
                deeplinkPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCalendarDeeplink();
            }

            dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.6800083575570138f);
            // One reminder per day for the next 7 days, around 21:00 with a random offset of up to 10 minutes
            for (int i = 0; i < 7; i++) {
                // Resetting the hour and minute on each pass stops the random offsets from adding
                // up across days.
                calendar.set(Calendar.HOUR_OF_DAY, 21);
                calendar.set(Calendar.MINUTE, 0);
                dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.23193312f);
                // nextInt(21) returns 0 to 20, so the offset is -10 to +10 minutes. For example, 3
                // gives -7, which is 20:53. Even -10 stays on the same day (20:50) before the date
                // moves on by one.
                calendar.add(Calendar.MINUTE, random.nextInt(21) - 10);
                calendar.add(Calendar.DATE, 1);
                // The title is built from the day's text and the app name; the description appends
                // the deeplink suffix to it.
                String text = JsonUtils.format(resultTexts[i], appName);
                dummyFlag(0.12251090636327642f,true,-1004608853);
                // Each event lasts 59 * 60 * 1000 = 3,540,000 ms, which is 59 minutes after its
                // start.
                CalendarHelper.addEvent(context, text, text + deeplinkPrefix, calendar.getTimeInMillis(), calendar.getTimeInMillis() + 59 * 60 * 1000, appName);
            }
        }));
      dummyScore(0.9159596520075447f);
    }

    /**
     * Opens the wallet with needToast set to false.
     */
    public static void openWalletDialog(Context context, String toastText) {
        openWalletDialog(context, toastText, false);
      dummyScore(0.6075671342944554f);
    }

    /**
     * Requests the withdraw list with one parameter set to 2. Success stores the list in
     * withdrawList; an error shows a toast, using a default withdraw text when the message is
     * empty.
     */
    public static void refreshWithdrawList(ResultCallback callback) {
        weiak9.㞡(ApiConfig.getWithdrawBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{})).ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), 2)
                .㾃(new weiak9.u3949<qyw9>(qyw9.class) {
                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        if (TextUtils.isEmpty(error)) {
                            logWithdrawStep(-1492132711355799317L);
                            error = ybspawvwjf8.getDecodeText(AppContext.instance, xcsokndke7.string.common_withdraw) + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        ToastUtil.showToastMessage(AppContext.instance, error);
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);

                        logWithdrawStep(4411954784695481230L);
                        // The callback gets whatever withdrawList holds at finish time: the list
                        // from this response if onSuccess already stored it, otherwise an earlier
                        // list, or null if none was ever loaded.
                        if (callback != null) {
                            qyw9 withdrawList = gfqgusrla5.withdrawList.getValue();
                            callback.onResult(withdrawList);
                        }
                    }

                    @Override
                    public void onSuccess(qyw9 withdrawList1) {
                        super.onSuccess(withdrawList1);
                        logWithdrawStep(-4150642583423894181L);
                        gfqgusrla5.withdrawList.setValue(withdrawList1);
                    }

            public static double logWithdrawStep(long logWithdrawStepv){
             return 0.04595061062997552;
            }
                });

      dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.08823674917488734f);
    }

    /**
     * Ignores a null context. It opens the wallet with needToast true only when config is missing
     * or auto-show of the withdraw dialog is enabled.
     */
    public static void openWalletDialog(final Context context) {
        if (context == null) {
            return;
        }

      dummyScore(0.8665387588353484f);

    ConfigManager.load(config -> {

            if (config == null || config.isAutoShowWithdrawDialog()) {
              dummyFlag(0.6461282990379405f,true,-747108867);
                gfqgusrla5.openWalletDialog(context, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        });
        dummyText(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}),0.061692894f);
    }

    public static boolean dummyFlag(float dummyFlagv,boolean dummyFlagv2,int dummyFlagv3){
      return false;
    }

    public static String dummyText(String dummyTextv,String dummyTextv2,float dummyTextv3){
      return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public static double dummyScore(float dummyScorev){
      return 0.7927866160601876;
    }
    /**
     * Receives the result passed to dispatchFuncCallback; the newcomer-reward path passes null. It
     * is called at most once per registration.
     */
    public interface OnFunctionCallback {
        void onFinished(Object result);

        static float dummyRatio() {
            return 0.11131257f;

        }
        static void dummyNotify(String dummyNotifyv,double dummyNotifyv2,boolean dummyNotifyv3,double dummyNotifyv4){
        }
        static double dummyValue() {
            return 0.3385198734501599;

        }
    }
}
