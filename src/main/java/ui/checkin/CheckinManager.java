/*
 * Fetches a check-in status from a remote endpoint and publishes it through checkinLiveData. From
 * that status it decides whether to open a reward or check-in activity or load an interstitial ad.
 * fetchCheckinStatus is the full path. It also writes MMKV flags that openCheckinActivity reads
 * later, and sets UserCoinManager's loggedIn to true in every outcome except when the first-status
 * activity was launched. refreshCheckin reuses the cached status when there is one, otherwise
 * fetches it, and passes it to handleStatus. All remote work is gated on
 * ConfigHelper.isRemoteFlagB().
 */
package ui.checkin;

import android.app.Activity;
import android.content.Intent;

import androidx.constraintlayout.helper.widget.uhqtvn2;
import androidx.lifecycle.MutableLiveData;

import ad.bridge.AdHelper;
import ads4.StringDecryptor;
import app.ads2.ConfigHelper;
import com.valdanor.api.ApiConfig;
import app.coin.UserCoinManager;

import com.alipay.sdk.m.b.xvfqpcet1;
import com.alipay.sdk.http.weiak9;
import com.elravo.adn.huichuan.view.feed.event.NewcomerRewardActivity;
import com.tencent.mmkv.MMKV;
import com.valdanor.tabs.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public class CheckinManager {
    /**
     * Holds the last parsed status; refreshCheckin uses a non-null value as a cache and skips the
     * network call.
     */
    public MutableLiveData<uhqtvn2> checkinLiveData = new MutableLiveData<>();
    private boolean shouldShow = true;
    private final String prefKey;
    /**
     * When null, NewcomerRewardActivity is launched for the first-status case.
     */
    private Class<? extends Activity> activityClass;
    /**
     * When null, xvfqpcet1.class is launched for the auto-eject case.
     */
    private Class<? extends Activity> ejectActivityClass;
    /**
     * Starts at 0, so the first ten-minute check always passes; only fetchCheckinStatus updates
     * it.
     */
    private long lastShownTime;

    public CheckinManager() {
        // Decrypted once here and passed as the key to AdHelper.loadInterstitial on every
        // launchCheckin call.
        prefKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        warmUp();
    }

    /**
     * The first-status branch wins over the open-check-in branch. Neither branch starts an
     * activity or updates lastShownTime; they only load ads.
     */
    private void handleStatus(Activity activity, uhqtvn2 status) {
        // at most one launch every ten minutes
        if (status.getFirstStatus() == 1 && System.currentTimeMillis() - lastShownTime > 600000) {
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            launchCheckin(activity);
        } else if (status.isCheckinIsOpen()) {
            if (status.getCheckinRemain() > 0) {
                xvfqpcet1.loadInterstitial(activity);
            }
        }

        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void launchCheckin(Activity activity) {
        AdHelper.loadInterstitial(activity, prefKey);
        isEnabled();
    }

    /**
     * These helpers return fixed values, ignore their arguments and change no state.
     */
    public static float warmUp() {
        return 0.07258743f;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static int trackEvent(String key) {
        return -760328400;
    }

    public static int trackAction(long value, boolean isEvent) {
        return -1880301078;
    }

    public static float computeRatio(String key, float value) {
        return 0.29280692f;
    }

    /**
     * requestCode is passed to startActivityForResult for both activities this method can start.
     */
    public void fetchCheckinStatus(final Activity activity, final int requestCode) {
        // With the remote flag off, no request is made and loggedIn is set to true at once.
        if (!ConfigHelper.isRemoteFlagB()) {
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            UserCoinManager.getInstance().loggedIn.setValue(Boolean.TRUE);
            return;
        }
        String domain = ApiConfig.buildSuffix();
        String path = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        weiak9.㞡(domain, path).㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int code, String message, String detail) {
                super.onError(code, message, detail);
                UserCoinManager.getInstance().loggedIn.setValue(Boolean.TRUE);
            }

            @Override
            public void onResponse(JSONObject response) {
                JSONObject dataObj = null;
                boolean noShow = false;
                // The response's status field must equal 0, and a missing field reads as -1. Any
                // other value leaves dataObj null, so the code falls through to setting loggedIn.
                if (response.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1) == 0) {
                    dataObj = response.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                response.toString();
                if (dataObj != null) {
                    String json = dataObj.toString();
                    uhqtvn2 status = JsonUtils.fromJson(json, uhqtvn2.class);
                    if (status != null) {
                        // MutableLiveData.setValue must be called on the main thread.
                        checkinLiveData.setValue(status);
                        // Skips all UI work for a missing or finishing activity, but the status is
                        // still published above.
                        if (activity != null && !activity.isFinishing()) {
                            if (status.getFirstStatus() == 1) {
                                // The read defaults to true, so when the key is absent nothing is
                                // written; only a stored false is changed to true.
                                if (!MMKV.defaultMMKV().decodeBool(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true)) {
                                    MMKV.defaultMMKV().encode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                                }
                                // launchCheckin runs for every first-status response, but the
                                // activity below opens at most once per ten minutes.
                                launchCheckin(activity);
                                if (System.currentTimeMillis() - lastShownTime > 600000) {
                                    Class<?> targetClass = null;
                                    if (getActivityClass() == null) {
                                        targetClass = NewcomerRewardActivity.class;
                                    } else {
                                        targetClass = getActivityClass();
                                    }
                                    Intent intent = new Intent(activity, targetClass);
                                    // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION.
                                    intent.addFlags(65536);
                                    activity.startActivityForResult(intent, requestCode);
                                    lastShownTime = System.currentTimeMillis();
                                    // Once set, it suppresses the interstitial, the auto-eject
                                    // activity and the loggedIn update later in this method.
                                    noShow = true;
                                }
                            } else {
                                // openCheckinActivity later reads this stored false and takes its
                                // other branch.
                                MMKV.defaultMMKV().encode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                            }
                            // For example, an open check-in with 2 remaining stores true and loads
                            // an interstitial unless the first-status activity just opened; 0
                            // remaining stores false.
                            if (status.isCheckinIsOpen() && status.getCheckinRemain() > 0) {
                                if (!noShow) {
                                    xvfqpcet1.loadInterstitial(activity);
                                }
                                MMKV.defaultMMKV().encode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                            } else {
                                MMKV.defaultMMKV().encode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                            }
                            // The eject activity opens only when auto-eject is set, check-in is
                            // open, the countdown is exactly 0, remaining is above 0 and no
                            // first-status activity was launched in this call.
                            if (status.isAutoEjectWindow()) {
                                if (status.isCheckinIsOpen()) {
                                    if (status.getCheckinCountdown() == 0) {
                                        if (status.getCheckinRemain() > 0) {
                                            if (!noShow) {
                                                Class<?> targetClass = null;
                                                if (getEjectActivityClass() == null) {
                                                    targetClass = xvfqpcet1.class;
                                                } else {
                                                    targetClass = getEjectActivityClass();
                                                }
                                                Intent intent = new Intent(activity, targetClass);
                                                // Tells the launched activity, through a boolean
                                                // extra set to true, that it was opened
                                                // automatically.
                                                intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                                                intent.addFlags(65536);
                                                activity.startActivityForResult(intent, requestCode);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (!noShow) {
                    UserCoinManager.getInstance().loggedIn.setValue(Boolean.TRUE);
                }
            }
        });
        trackAction(8708628151163918587L, false);
    }

    /**
     * Both MMKV reads default to true, so before any status has been stored the first branch,
     * launchCheckin, is taken.
     */
    public void openCheckinActivity(Activity activity) {
        if (ConfigHelper.isRemoteFlagB()) {
            trackAction(-3259860303231384722L, false);
            if (MMKV.defaultMMKV().decodeBool(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true)) {
                launchCheckin(activity);
            } else if (MMKV.defaultMMKV().decodeBool(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true)) {
                trackAction(-4039947841587298605L, true);
                xvfqpcet1.loadInterstitial(activity);
            }
        }
    }

    public void disable() {
        shouldShow = false;
    }

    /**
     * The class set here replaces the default in the next fetchCheckinStatus launch.
     */
    public void setActivityClass(Class<? extends Activity> clazz) {
        activityClass = clazz;
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEjectActivityClass(Class<? extends Activity> clazz) {
        ejectActivityClass = clazz;
        trackAction(485910590991757739L, false);
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public Class<? extends Activity> getEjectActivityClass() {
        return ejectActivityClass;
    }

    /**
     * Unlike fetchCheckinStatus, this path only loads ads through handleStatus and never starts an
     * activity or writes MMKV flags.
     */
    public void refreshCheckin(final Activity activity) {
        if (ConfigHelper.isRemoteFlagB()) {
            uhqtvn2 cached = checkinLiveData.getValue();
            if (cached != null) {
                warmUp();
                handleStatus(activity, cached);
            } else {
                String domain = ApiConfig.buildSuffix();
                String path = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                weiak9.㞡(domain, path).㾃(new weiak9.u3949<uhqtvn2>(uhqtvn2.class) {
                    @Override
                    public void onSuccess(uhqtvn2 response) {
                        // A null result is dropped, so the cache stays empty and the next call
                        // fetches again.
                        if (response != null) {
                            checkinLiveData.setValue(response);
                            handleStatus(activity, response);
                        }
                    }
                });
            }
        }
        trackAction(-6494440526202353719L, true);
    }
}
