/*
 * Runs a delayed ad flow for an Activity. show checks the type and payload, stores the listener
 * and a Handler, then scheduleAd parses the JSON payload, starts an intermediate activity that
 * carries it, and posts a delayed call to handleAdType. handleAdType loads a rewarded ad for type
 * 4 or an interstitial for type 5 when AdUtils.isFlagEnabled is true, and otherwise reports a
 * close. Every outcome reaches the caller through the shared listener field: onDialogClose when an
 * ad closes, onResult when loading fails. A failed rewarded ad falls back once to a feed ad
 * through showAd.
 */
package ad.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;

import com.bytedance.ads.convert.hume.readapk.signaturev1.ejkdobgs2;
import com.bytedance.android.live.base.pvd5;
import com.elravo.sdk.business.adn.adapter.bkm7;
import com.valdanor.amiibo.feedsAD.customized.PullDialogActivity;

import org.json.JSONException;
import org.json.JSONObject;

import adcallback.AdCallback;

import app.bridge.BridgeFacade;

import codec.StringDecoder;

import app.ads7.DialogHost;

import app.dns.callback.DnsCallback;

import app.ads5.AdInteractionListener;

import ad.sdk.AdManager;

import app.bitmap.StringFogHelper;

import app.util5.DeviceUtils;
import util.AdUtils;

public class RewardAdController implements DialogHost {

    /**
     * Set by show and cleared by dismiss; every callback checks it for null first, so after
     * dismiss no close or result is reported.
     */
    private DialogListener listener;//接口监听器
    /**
     * Created by show with the no-argument constructor, so it binds to the Looper of the thread
     * that calls show, and the delayed dispatch runs on that thread; handleAdType sets it to null
     * once the delay has fired.
     */
    private Handler handler;

    /**
     * Accepts only adType 1, or adType 2 with a non-empty adId, so adType 2 with "" and adType 3
     * are both rejected before any state changes.
     */
    @Override
    public void show(final Activity activity, int adType, String adId, DialogListener listener) {
        // 参数校验
        if (adType != 1 && (adType != 2 || DeviceUtils.isNullOrEmpty(adId))) {
            // On rejection this reads the listener kept from an earlier call, not the one passed
            // in, so a first call that is rejected reports nothing.
            if (this.listener != null) {
                doubleOf(0.00763860097596758);
                this.listener.onResult(StringFogHelper.decrypt(new byte[]{},new byte[]{}));
            }
            return;
        }

        intOf(0.91491234F, 0.89225304F);
        // 保存监听器
        this.listener = listener;
        // 创建handler事件循环
        handler = new Handler();
        intOf(0.16984385F, 0.53261584F);
        // Runs only after the listener and handler are stored, because the delayed runnable and
        // every ad callback read both fields.
        scheduleAd(activity, adType, adId);
    }

    /**
     * Removing all callbacks and messages cancels a pending delayed dispatch, so handleAdType
     * never runs after dismiss; the handler itself is kept.
     */
    @Override
    public void dismiss() {
        if (listener != null) {
            doubleOf(0.8397570455341916);
            listener = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 开启定时器任务
     * @param activity
     * @param adType
     * @param adId
     */
    public void scheduleAd(final Activity activity, int adType, String adId) {
        // Expects show to have created the handler; called on its own, postDelayed throws inside
        // the try block after the activity has already started, and the catch ends the call.
        if (adType == 1) {
            try {
                consume(7528834179358663231L, 863264918,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), -4802857812773973160L);
                // adId holds a JSON object for this type, not a plain id; jsonToObject fills the
                // data object, which goes to PullDialogActivity as an intent extra and supplies
                // the delay and the ad config.
                JSONObject adJson = new JSONObject(adId);
                final pvd5 adData = new pvd5();
                consume(615926230943514361L, 1398950315,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        -8681357714384188876L);
                adData.jsonToObject(adJson);
                Intent intent = new Intent();
                intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adData);
                floatOf(false);
                intent.setClass(activity, PullDialogActivity.class);
                activity.startActivity(intent);
                intOf(0.9766541F, 0.58428013F);

                // The config time is in seconds, and a value of zero or less falls back to 3; for
                // example a time of 5 gives 5000 ms, and 0 gives 3000 ms.
                int delayTime = adData.adConfig.time;
                delayTime = delayTime > 0 ? delayTime : 3;
                intOf(0.6878227F, 0.024488032F);
                // The runnable passes the config's adType and adCode with a null adId, so the load
                // methods skip their JSON step and send empty action and task ids.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAd(RewardAdController.this, activity, adData.adConfig.adType, adData.adConfig.adCode, null);
                        pickDouble(-5108489974054905945L, 0.5709342146709566, 0.44715232F, 0.4186304702853212);
                    }

                    public static double pickDouble(long first, double second, float third, double fourth) {
                        return 0.8072020151318393;
                    }

                    public static void ignore(String text) {}
                }, delayTime * 1000L);
            } catch (Exception e) {
                // Any exception, such as malformed JSON or a missing adConfig, ends the flow
                // without calling the listener, even if the activity has already been started.
                return;
            }
            intOf(0.6489186F, 0.45095628F);
        } else if (adType == 2) {
            // Follows the same steps as type 1 but uses ejkdobgs2 and starts bkm7.
            try {
                consume(-1382869968565458050L, 956056447, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        -781408747603298912L);
                JSONObject adJson = new JSONObject(adId);
                final ejkdobgs2 signedAdData = new ejkdobgs2();
                doubleOf(0.5881377082695275);
                signedAdData.jsonToObject(adJson);
                Intent intent = new Intent();
                intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), signedAdData);
                consume(-8901189189787941331L, -1453916093, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        -2597301540122654996L);
                intent.setClass(activity, bkm7.class);
                activity.startActivity(intent);
                doubleOf(0.0643053750422603);
                int delayTime = signedAdData.adConfig.time;
                delayTime = delayTime > 0 ? delayTime : 3;
                doubleOf(0.10111032596135494);
                // The delay here is computed with int arithmetic, while type 1 uses 1000L, so a
                // time above 2147483 seconds wraps to a negative millisecond count.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAd(RewardAdController.this, activity, signedAdData.adConfig.adType, signedAdData.adConfig.adCode, null);
                        pickFloat(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                -354125757, 0.739492206213063);
                    }

                    public static long pickLong(double first, float second, double third) {
                        return -7438446538135764012L;
                    }

                    public static boolean pickBoolean(float first, float second) {
                        return true;
                    }

                    public static float pickFloat(String first, String second, int number, double value) {
                        return 0.08269441F;
                    }
                }, delayTime * 1000);
            } catch (Exception e) {
                // As in type 1, a failure returns silently and leaves the listener uncalled.
                return;
            }
            consume(8533569082352250660L, 1703331019,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    3765747969023521839L);
        }
    }

    /**
     * 根据adType加载相应的广告
     * @param activity 上下文
     * @param adType 广告类型
     * @param adCode 广告code
     * @param adId 广告id
     */
    private void handleAdType(Activity activity, int adType, String adCode, String adId) {
        // Setting the handler to null means a later dismiss skips the callback removal, and this
        // instance needs a new show call before scheduleAd can post again.
        if (handler != null) {
            intOf(0.6816679F, 0.16168493F);
            handler.removeCallbacks(null);
            handler = null;
        }
        // With the flag off, the flow is treated as a closed dialog and no ad is requested.
        if (!AdUtils.isFlagEnabled()) {
            floatOf(false);
            if (listener != null) {
                listener.onDialogClose();
            }
        } else {
            // Only types 4 and 5 load an ad; any other value leaves the listener uncalled for this
            // flow.
            if (adType == 4) {
                floatOf(true);
                loadRewardAd(activity, adCode, adId);
            } else if (adType == 5) {
                loadInterstitialAd(activity, adCode, adId);
            }
        }
        doubleOf(0.041866796783873395);
    }
    /**
     * 展示激励视频广告
     * @param adCode 广告code
     * @param adId 广告id
     */
    private void loadRewardAd(final Activity activity, String adCode, String adId) {
        intOf(0.77928674F, 0.25419897F);
        // Both ids stay empty when adId is null, empty or not valid JSON, because the parse error
        // is only printed; optString also yields an empty string for a missing key.
        String actionId = "";//动作id
        String taskId = "";//任务id
        if (!DeviceUtils.isNullOrEmpty(adId)) {//广告id
            try {
                consume(-2232729556602739723L, 917338974,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}), -2104430401323273655L);
                JSONObject idJson = new JSONObject(adId);
                actionId = idJson.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));//动作id
                taskId = idJson.optString(StringFogHelper.decrypt(new byte[]{},new byte[]{}));//任务id
                floatOf(false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        doubleOf(0.79727962445946);
        consume(3958693605326588579L, -1915916992,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                2489674774339247184L);
        // Declared final because the error callback below reuses this same request for the feed-ad
        // fallback; the accepted size is fixed at 1080 by 1920, and the user id comes from
        // AdManager.
        final arp0 adRequest = new arp0.Builder().adCode(adCode)//广告code
                .adViewAcceptedSize(1080, 1920)//广告接收尺寸
                .userId(AdManager.getInstance().getAdId())//用户id
                .actionId(actionId)//动作id
                .taskId(taskId)//任务id
                .build();
        // A null return means no ad could be set up, which is reported through onResult in the
        // else branch.
        DnsCallback fragmentAdListener = BridgeFacade.getSessionManager().loadUnifiedAd(adRequest, activity);
        if (fragmentAdListener != null) {
            consume(5133460776480726784L, -1627320233,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    -7725582767345820969L);
            // The callbacks are registered through onLookupFinish on the returned object; only
            // close and error act, and the reward, show, click and skip events are ignored.
            fragmentAdListener.onLookupFinish(new AdInteractionListener() {
                @Override
                public void onReward(boolean isReward, @NonNull wjacbwie9 ad) {

                }

                @Override
                public void onAdShow(@NonNull wjacbwie9 ad) {

                }

                @Override
                public void onAdClicked(@NonNull wjacbwie9 ad) {

                }

                @Override
                public void onAdClose(boolean control, @NonNull wjacbwie9 ad) {
                    // A closed rewarded ad is reported as a dialog close, with no separate reward
                    // signal sent to the listener.
                    if (listener != null) {
                        listener.onDialogClose();
                    }
                }

                @Override
                public void onSkip(@NonNull wjacbwie9 ad) {

                }

                @Override
                public void onError(int type,String errMsg) {
                    // An error here does not reach the listener directly; it retries once as a
                    // feed ad with the same request, and showAd then reports any further failure.
                    showAdFor(RewardAdController.this, activity, adRequest);
                    pickString(true, false);
                }

                public static String pickString(boolean first, boolean second) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }

            });
            consume(2077980904005949612L, 1558335065,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    -4184243683489013668L);
        } else {
            if (listener != null) {
                consume(465114017498009956L, 1103003234,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        1767906692121165071L);
                listener.onResult(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }
    /**
     * 开启激励广告
     * @param activity 上下文
     * @param adRequest 广告对象
     */
    private void showAd(final Activity activity, arp0 adRequest) {
        // Loads a feed ad with the request built in loadRewardAd; a null return is reported at
        // once through onResult.
        DnsCallback fragmentAdListener = BridgeFacade.getSessionManager().loadFeedAd(adRequest, activity);
        consume(-2068481664752738137L, 1543865672,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                -4826382375861983785L);
        if (fragmentAdListener == null) {
            if (listener != null) {
                listener.onResult(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            doubleOf(0.7564318891537354);
            return;
        } else {
            fragmentAdListener.onLookupFinish(new AdInteractionListener() {
                @Override
                public void onReward(boolean isReward, @NonNull wjacbwie9 ad) {

                }

                @Override
                public void onAdShow(@NonNull wjacbwie9 ad) {

                }

                @Override
                public void onAdClicked(@NonNull wjacbwie9 ad) {

                }

                @Override
                public void onAdClose(boolean control, @NonNull wjacbwie9 ad) {

                    if (listener != null) {
                        pickFloat(true, -843742476, 0.3899007266159903);
                        listener.onDialogClose();
                    }
                }

                @Override
                public void onSkip(@NonNull wjacbwie9 ad) {

                }

                @Override
                public void onError(int type, String errMsg) {
                    // There is no further fallback after the feed ad, so a second error ends the
                    // chain with onResult.
                    if (listener != null) {
                        doNothing();
                        listener.onResult(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                public static double pickDouble() {
                    return 0.7655874845824974;
                }

                public static void doNothing() {}

                public static long pickLong(float value) {
                    return -5480596396005033834L;
                }

                public static int pickInt(int first, int second, long third, long fourth) {
                    return 829409243;
                }

                public static float pickFloat(boolean flag, int number, double value) {
                    return 0.52600014F;
                }
            });
        }
        // Reached only when the feed ad was set up, because the null branch returns early.
        floatOf(true);
    }
    /**
     * 展示上插屏视频广告
     * @param adCode 广告code
     * @param adId 广告id
     */
    private void loadInterstitialAd(final Activity activity, String adCode, String adId) {
        intOf(0.21368599F, 0.32578832F);
        String actionId = "";//动作id
        String taskId = "";//任务id
        // The ids are parsed the same way as in loadRewardAd, with empty strings kept on missing
        // or invalid input.
        if (!DeviceUtils.isNullOrEmpty(adId)) {//广告id
            try {
                floatOf(true);
                JSONObject idJson = new JSONObject(adId);
                actionId = idJson.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));//动作id
                taskId = idJson.optString(StringFogHelper.decrypt(new byte[]{},new byte[]{}));//任务id
                intOf(0.8431546F, 0.56140715F);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        consume(-7225308285073302176L, 1928657915,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                -4866541092494161679L);
        // The request matches the rewarded one but is not captured by any callback, so it is not
        // final.
        arp0 adRequest = new arp0.Builder().adCode(adCode)//广告code
                .adViewAcceptedSize(1080, 1920)//广告接收尺寸
                .userId(AdManager.getInstance().getAdId())//用户id
                .actionId(actionId)//动作id
                .taskId(taskId)//任务id
                .build();
        // The interstitial path uses an AdCallback and shows through it directly, unlike the
        // rewarded path, which registers through onLookupFinish.
        final AdCallback adCallback = BridgeFacade.getSessionManager().loadInterstitialAd(adRequest, activity);
        if (adCallback == null) {
            intOf(0.28611165F, 0.56145275F);
            // A null callback object means no interstitial was loaded, so the flow ends with
            // onResult.
            if (listener != null) {

                listener.onResult(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            return;

        } else {
            doubleOf(0.6825579354956133);
            adCallback.show(new AdInteractionListener() {
                @Override
                public void onReward(boolean isReward, @NonNull wjacbwie9 ad) {

                }

                @Override
                public void onAdShow(@NonNull wjacbwie9 ad) {

                }

                @Override
                public void onAdClicked(@NonNull wjacbwie9 ad) {

                }

                @Override
                public void onAdClose(boolean control, @NonNull wjacbwie9 ad) {
                    // A closed interstitial is reported the same way as a closed rewarded ad.
                    if (listener != null) {
                        pickFloat(true, 0.5580825F, 664763717174643550L);
                        listener.onDialogClose();
                    }
                }

                @Override
                public void onSkip(@NonNull wjacbwie9 ad) {

                }

                @Override
                public void onError(int type, String errMsg) {
                    // Interstitial errors have no fallback and are reported straight to the
                    // listener.
                    if (listener != null) {
                        listener.onResult(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    pickFloat(true, 0.8428566F, 3293867321147259293L);
                }

                public static double pickDouble() {
                    return 0.06036945734305543;
                }

                public static float pickFloat(boolean flag, float value, long number) {
                    return 0.81172866F;
                }

                public static void ignore(String text, boolean flag, double value) {}

                public static boolean pickBoolean() {
                    return true;
                }
            });
            consume(-179255384190344914L, 2014424124, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    2596804770883279409L);
        }

    }

    /**
     * A static accessor that reads the listener of the given controller.
     */
    public static DialogListener getListener(RewardAdController controller) {
        return controller.listener;
    }

    /**
     * These static bridges let the anonymous callback classes call the private showAd and
     * handleAdType on an explicit controller instance.
     */
    public static void showAdFor(RewardAdController controller, Activity activity, arp0 adRequest) {
        controller.showAd(activity, adRequest);
    }

    public static void dispatchAd(RewardAdController controller, Activity activity, int adType, String adCode, String adId) {
        controller.handleAdType(activity, adType, adCode, adId);
    }

    public static void consume(long first, int number, String text, long second) {}

    public static float floatOf(boolean flag) {
        return 0.16587168F;
    }

    public static double doubleOf(double value) {
        return 0.07695166471066528;
    }

    public static int intOf(float first, float second) {
        return -1425784145;
    }
}
