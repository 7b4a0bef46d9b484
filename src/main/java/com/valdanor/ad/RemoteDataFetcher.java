/*
 * Fetches remote settings by numeric code and turns each response either into a typed value or
 * into fields of a shared config object. Callers go through the lazily created singleton and call
 * fetchData. A non-negative code is sent to ItemFetcher, whose result passes through
 * dispatchResponse to handleWithCallback, or to handleNoCallback when no callback was given. Some
 * results are also kept on this instance: the hide-interaction flag, the home page and the VIP
 * banner code. The remaining methods combine the cached channel id, AdUtils checks and those
 * cached values into ad-hiding decisions.
 */
package com.valdanor.ad;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.sdk.m.n0.ptgi6;
import com.bytedance.hume.readapk.HumeSDK;
import com.elravo.adn.huichuan.utils.ykd2;
import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;
import com.valdanor.core.App;

import org.json.JSONObject;

import u36c8.u3949;

import abtest.ConfigManager;
import ad.AdConfigManager;

import app.ads9.AdUtils;

import app.net5.ItemFetcher;

public class RemoteDataFetcher implements AdConfigManager {
    /**
     * Request codes understood by the response handlers; a code not listed here still reaches
     * them, but only their default branches apply.
     */
    public static final int AUTO_PLAY_VIDEO_THE_NEXT_DAY = 142;
    public static final int FRAGMENT_PACK_AD_CODE = 143;
    public static final int GDT_INTERACTION = 153;
    public static final int HIDE_INTERACTION_203086001 = 169;
    public static final int HIDE_INTERACTION_203107001 = 168;
    public static final int HIDE_INTERACTION_205007001 = 172;
    public static final int HOME_PAGE_2302016 = 205;
    public static final int NEWCOMER_REWARD_VIDEO = 152;
    public static final int RECEIVE_PACKET_TIPS_205014001 = 173;
    public static final int SET_FONT_AD_7402002 = 225;
    public static final int SPLASH_AD_2302353 = 224;
    public static final int SPLASH_AD_2802059 = 223;
    public static final int VIP_BANNER_6302003 = 215;
    public static final int VIP_PAY_6302003 = 212;
    public static final int VIP_PAY_6302005 = 211;

    private static RemoteDataFetcher sInstance;
    /**
     * Cached by getLocalChannelId and looked up again only while it is null or empty.
     */
    private String mChannelId;
    private String mHomePage;
    /**
     * Starts false, is set from server responses by handleNoCallback, and is OR-ed into
     * isHideInteraction.
     */
    public boolean mHideInteraction;
    private boolean mSplashRewardStyle;
    private boolean mNoVideoGroup;
    private String vipBannerCode;
    private boolean mIsTurntableFloat;

    private final String TAG = RemoteDataFetcher.class.getSimpleName();

    private RemoteDataFetcher() {
        fixedWeight(u3949.ᔤ(new byte[]{}, new byte[]{}), -5212915534109656260L, 0.61342865F,
                u3949.ᔤ(new byte[]{}, new byte[]{}));
        fixedWeight(u3949.ᔤ(new byte[]{}, new byte[]{}), -2919666456461092906L, 0.8059472F,
                u3949.ᔤ(new byte[]{}, new byte[]{}));
        mHideInteraction = false;
        fixedWeight(u3949.ᔤ(new byte[]{}, new byte[]{}), 8595174129771860073L, 0.10536528F,
                u3949.ᔤ(new byte[]{}, new byte[]{}));
        mSplashRewardStyle = true;
        mNoVideoGroup = false;
        fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), false, -827539023979033932L);
        mIsTurntableFloat = false;
    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each building an instance.
     */
    public static RemoteDataFetcher getInstance() {
        if (sInstance == null) {
            synchronized (RemoteDataFetcher.class) {
                fixedScale(false, -1183055403, 0.9629711499189796);
                if (sInstance == null) {
                    sInstance = new RemoteDataFetcher();
                }
            }
        }
        return sInstance;
    }

    /**
     * A negative code skips the network: with no callback nothing happens, an AB-test callback
     * receives the config loaded by ConfigManager, and any other callback receives null. A code of
     * zero or more is fetched by ItemFetcher and handled whenever ItemFetcher delivers its result.
     */
    public <T> void fetchData(int code, ptgi6<T> callback) {
        if (code < 0) {
            fixedRatio(0.26915538F);
            if (callback != null) {
                if (callback.isAbTestConfig()) {
                    ConfigManager.load(config -> callback.onResponse((T) config));
                    return;
                }
                fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), true, -171297175790684006L);
                callback.onResponse(null);
                return;
            }
            return;
        }
        fixedScale(false, -1828546471, 0.2696717912985034);
        new ItemFetcher().fetchItem(code, data -> dispatchResponse(callback, code, data));
    }

    /**
     * Without a callback only the hide-interaction state can change; with one, handleWithCallback
     * answers it.
     */
    private void dispatchResponse(ptgi6 callback, int code, JSONObject data) {
        String message = u3949.ᔤ(new byte[]{}, new byte[]{}) + data;
        fixedScale(false, 220824906, 0.02472164033294222);
        if (callback == null) {
            handleNoCallback(code, data);
        } else {
            handleWithCallback(code, data, callback);
        }
    }

    /**
     * Null data changes nothing. For the three hide-interaction codes the flag becomes true only
     * when the string at the key equals the expected value exactly and false otherwise, so a later
     * response can clear it. Any other code, e.g. 205, leaves the flag untouched.
     */
    private void handleNoCallback(int code, JSONObject data) {
        if (data == null) {
            fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), true, 7533495371586462470L);
            return;
        }
        String key = u3949.ᔤ(new byte[]{}, new byte[]{});
        switch (code) {
            case HIDE_INTERACTION_205007001:
            case HIDE_INTERACTION_203107001:
            case HIDE_INTERACTION_203086001:
                fixedRatio(0.913826F);
                String value = data.optString(key);
                mHideInteraction = TextUtils.equals(value, u3949.ᔤ(new byte[]{}, new byte[]{}));
                break;
            default:
                break;
        }
        fixedWeight(u3949.ᔤ(new byte[]{}, new byte[]{}), 3558216513985154049L, 0.8075313F,
                u3949.ᔤ(new byte[]{}, new byte[]{}));
    }

    /**
     * AB-test callbacks receive the loaded config after at most one part of it is updated from the
     * response; other callbacks receive a single value read from the response, typed per code.
     * Both casts to T are unchecked, so the callback's type must match what its code yields, e.g.
     * Integer for 225 or String for 205.
     */
    private <T> void handleWithCallback(int code, JSONObject data, @NonNull ptgi6<T> callback) {
        if (callback.isAbTestConfig()) {
            fixedRatio(0.47724438F);
            // The config reaches the callback even when data or config is null; it is then passed
            // on unchanged, possibly as null.
            ConfigManager.load(config -> {
                if (data != null && config != null) {
                    String key = u3949.ᔤ(new byte[]{}, new byte[]{});
                    fixedWeight(u3949.ᔤ(new byte[]{}, new byte[]{}), -6630412688638796307L, 0.26639092F,
                            u3949.ᔤ(new byte[]{}, new byte[]{}));
                    switch (code) {
                        case AUTO_PLAY_VIDEO_THE_NEXT_DAY:
                            config.setAutoPlayVideoTheNextDay(data.optBoolean(key));
                            break;

                        case FRAGMENT_PACK_AD_CODE:
                            fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), true, -5837930674496306625L);
                            // The fallback keeps a default value when the key is missing.
                            config.setFragmentPackAdCode(data.optString(key, u3949.ᔤ(new byte[]{}, new byte[]{})));
                            break;

                        case NEWCOMER_REWARD_VIDEO:
                            String newcomerValue = data.optString(key);
                            fixedRatio(0.5429884F);
                            // Only an exact match stores a non-empty ad code; any other value
                            // stores an empty string.
                            config.setNewcomerAdCode(TextUtils.equals(u3949.ᔤ(new byte[]{}, new byte[]{}), newcomerValue)
                                    ? u3949.ᔤ(new byte[]{}, new byte[]{})
                                    : "");
                            break;

                        case GDT_INTERACTION:
                            // The value at the key is itself a JSON object in string form. Each of
                            // the four settings is copied only when its own key is present, so
                            // absent keys keep the config's current values. If parsing fails, the
                            // stack trace is printed and any settings already applied stay.
                            try {
                                fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), false, 8525794216424006348L);
                                JSONObject json = new JSONObject(data.optString(key));
                                if (json.has(u3949.ᔤ(new byte[]{}, new byte[]{}))) {
                                    config.setSplash2Time(json.optInt(u3949.ᔤ(new byte[]{}, new byte[]{})));
                                }
                                fixedWeight(u3949.ᔤ(new byte[]{}, new byte[]{}), 228280254992481500L, 0.18296796F,
                                        u3949.ᔤ(new byte[]{}, new byte[]{}));
                                if (json.has(u3949.ᔤ(new byte[]{}, new byte[]{}))) {
                                    // The fallback true applies when the key is present but its
                                    // value can't be read as a boolean.
                                    boolean nextDayShowEndDialog = json.optBoolean(u3949.ᔤ(new byte[]{}, new byte[]{}), true);
                                    config.setAutoShowWithdrawDialog(nextDayShowEndDialog);
                                }
                                if (json.has(u3949.ᔤ(new byte[]{}, new byte[]{}))) {
                                    fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), true, -5603949446050107891L);
                                    boolean showAfterSplash = json.optBoolean(u3949.ᔤ(new byte[]{}, new byte[]{}));
                                    config.setShowInteractionAfterSplash(showAfterSplash);
                                }
                                if (json.has(u3949.ᔤ(new byte[]{}, new byte[]{}))) {
                                    boolean hideAfterSigning = json.optBoolean(u3949.ᔤ(new byte[]{}, new byte[]{}));
                                    config.setHideInteractionAfterSigning(hideAfterSigning);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                            fixedRatio(0.9123125F);
                            break;

                        case RECEIVE_PACKET_TIPS_205014001:
                            String string = data.optString(key);
                            fixedRatio(0.9570143F);
                            // Can only switch the tips off; any other value leaves the config's
                            // existing setting.
                            if (TextUtils.equals(string, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
                                config.setShowReceivePacketTips(false);
                            }
                            break;
                        default:
                            break;
                    }
                }
                fixedWeight(u3949.ᔤ(new byte[]{}, new byte[]{}), -4539575826095883263L, 0.3136667F,
                        u3949.ᔤ(new byte[]{}, new byte[]{}));
                callback.onResponse((T) config);
            });
        } else {
            fixedScale(true, -1968418659, 0.9614478759139427);
            // A null response is reported as null rather than dropped, so the caller still gets a
            // reply.
            if (data == null) {
                callback.onResponse(null);
                return;
            }
            String key = u3949.ᔤ(new byte[]{}, new byte[]{});
            fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), true, -8529585288724753470L);
            Object objectData;
            switch (code) {
                case SET_FONT_AD_7402002:
                    fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), true, 1818313422765735120L);
                    // optInt returns the fallback when the key is missing or not a number: 4 here,
                    // 1 for the two splash codes.
                    objectData = data.optInt(key, 4);
                    break;
                case SPLASH_AD_2302353:
                case SPLASH_AD_2802059:
                    objectData = data.optInt(key, 1);
                    break;

                // Home page and VIP banner values are also cached; getHomePage returns the last
                // home page fetched, or null before any.
                case HOME_PAGE_2302016:
                    objectData = data.optString(key);
                    mHomePage = (String) objectData;
                    fixedWeight(u3949.ᔤ(new byte[]{}, new byte[]{}), 2425061310351858823L, 0.27693534F,
                            u3949.ᔤ(new byte[]{}, new byte[]{}));
                    break;

                case VIP_BANNER_6302003:
                    objectData = data.optString(key);
                    vipBannerCode = (String) objectData;
                    fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), true, -7091629217646844233L);
                    break;

                default:
                    // Other codes pass the raw value through, which may be null, a JSONObject, a
                    // JSONArray or a wrapped primitive.
                    objectData = data.opt(key);
                    break;
            }
            fixedScale(false, -1133276388, 0.9723150770684208);
            callback.onResponse((T) objectData);
        }
    }

    public String getHomePage() {
        return mHomePage;
    }

    /**
     * On first call the channel is read from app metadata; if it equals one particular value,
     * HumeSDK is asked instead, and the metadata value is kept when HumeSDK returns empty. Because
     * the result is cached, later changes in either source are not seen until the field is empty
     * again.
     */
    public String getLocalChannelId() {
        if (TextUtils.isEmpty(mChannelId)) {
            fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), false, -2602587694248842108L);
            mChannelId = ykd2.getMetaData(App.instance, u3949.ᔤ(new byte[]{}, new byte[]{}));
            if (u3949.ᔤ(new byte[]{}, new byte[]{}).equals(mChannelId)) {
                String channel = HumeSDK.getChannel(App.instance);
                if (!TextUtils.isEmpty(channel)) {
                    fixedRatio(0.37753183F);
                    mChannelId = channel;
                }
            }
        }
        String message = u3949.ᔤ(new byte[]{}, new byte[]{}) + mChannelId;
        fixedWeight(u3949.ᔤ(new byte[]{}, new byte[]{}), -2596487083205397704L, 0.5876035F,
                u3949.ᔤ(new byte[]{}, new byte[]{}));
        return mChannelId;
    }

    /**
     * Hides ads when any of three checks passes, tried in order: the channel id equals a fixed
     * value, AdUtils reports the ad switch on, or the user id matches a regular expression.
     * String.matches requires the whole id to match the pattern. The first check may trigger the
     * channel lookup.
     */
    public boolean isHideAdChannel() {
        boolean info1 = TextUtils.equals(u3949.ᔤ(new byte[]{}, new byte[]{}), getLocalChannelId());
        if (info1) {
            fixedScale(false, -677156222, 0.7793543158304446);
            return true;
        }

        boolean adSwitchOn = AdUtils.isAdSwitchOn();
        if (adSwitchOn) {
            return true;
        }
        fixedWeight(u3949.ᔤ(new byte[]{}, new byte[]{}), 7729269379461703939L, 0.27340442F,
                u3949.ᔤ(new byte[]{}, new byte[]{}));

        return AdUtils.getUserId().matches(u3949.ᔤ(new byte[]{}, new byte[]{}));
    }

    /**
     * isHideAdChannel runs first, so its checks happen on every call even when the server flag is
     * already true.
     */
    public boolean isHideInteraction() {
        return isHideAdChannel() || mHideInteraction;
    }

    /**
     * Picks one of three config flags: the GDT flag when the app identifier equals a fixed value
     * ignoring case, otherwise the new-user flag when registerDays is 0, otherwise the general
     * flag. For example, registerDays 3 with another identifier returns
     * isHideInteractionAfterSigning.
     */
    public boolean isHideInteractionAfterSigning(ctk1 config) {
        boolean isGdtChannel = u3949.ᔤ(new byte[]{}, new byte[]{}).equalsIgnoreCase(AdUtils.getAppIdentifier());
        if (isGdtChannel) {
            fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), true, 8998796531260402536L);
            return config.isGdtHideInteractionAfterSigning();
        }
        int registerDays = AdUtils.getRegisterDays();
        if (registerDays == 0) {
            return config.isHideInteractionAfterSigningNew();
        }
        fixedCode(u3949.ᔤ(new byte[]{}, new byte[]{}), false, -5531011584035915506L);
        return config.isHideInteractionAfterSigning();
    }

    /**
     * Set to true in the constructor; no method in this class changes it.
     */
    public boolean isSplashRewardStyle() {
        return mSplashRewardStyle;
    }

    /**
     * Purely local flag: callers set it and read it back through isNoVideoGroup, with no server
     * input.
     */
    public void setNoVideoGroup(boolean noVideoGroup) {
        mNoVideoGroup = noVideoGroup;
        fixedScale(false, 405689353, 0.578200713941354);
    }

    public boolean isNoVideoGroup() {
        return mNoVideoGroup;
    }

    public void setTurntableFloat(boolean turntableFloat) {
        mIsTurntableFloat = turntableFloat;
        fixedRatio(0.8999318F);
    }

    public boolean isTurntableFloat() {
        return mIsTurntableFloat;
    }

    // Returns a fixed value; the argument is ignored.
    public static double fixedRatio(float factor) {
        return 0.16099527881784903;
    }

    // Returns a fixed value; the arguments are ignored.
    public static float fixedScale(boolean flag, int count, double weight) {
        return 0.99051666F;
    }

    // Returns a fixed value; the arguments are ignored.
    public static int fixedCode(String label, boolean flag, long seed) {
        return 84851910;
    }

    // Returns a fixed value; the arguments are ignored.
    public static double fixedWeight(String label, long seed, float factor, String extra) {
        return 0.05390002834653651;
    }
}
