/*
 * Builds JSON bodies and endpoint URLs for ad and analytics reporting, and hands each request to a
 * single HttpRequester held as the delegate. Most report methods add a path to a base URL taken
 * from RemoteStrings, put a few keyed values into a JSONObject and post it asynchronously, passing
 * the caller's AdRequestCallback through so the caller sees the server result. Other methods pass
 * a caller-supplied URL, body or headers straight to the matching delegate call. The first-launch
 * report reads and then clears a flag in the default MMKV store, so which path it uses depends on
 * whether it has run before. In most builders, a failure while filling the JSON is swallowed and
 * the request is still sent with whatever keys were added before it.
 */
package app.tracking;

import android.text.TextUtils;

import androidx.constraintlayout.motion.widget.iagpri5;
import androidx.core.accessibilityservice.vrniajo4;
import androidx.core.view.inputmethod.uiiko4;
import androidx.interpolator.view.animation.nqaabsbej2;

import com.elravo.adn.huichuan.webview.event.aetajnhmp3;
import com.sensorsdata.analytics.android.autotrack.core.business.vdu4;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import net.security.device.api.SecurityToken;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import ad.sdk.AdManager;
import app.ads9.AdUtils;
import app.http.HttpApi;
import app.bitmap.EventReporter;
import app.bitmap.StringFogHelper;
import app.callback.AdCallback;
import app.device2.DeviceInfo;
import app.diagnostics.RemoteStrings;
import app.json2.JsonUtils;
import app.net2.HttpRequester;
import app.callback.AdRequestCallback;
import app.strings.StringDecoder;
import app.util5.DeviceUtils;

public class EventTracker implements EventReporter {
    /**
     * Every network call in this class goes through this one instance; it is set in the
     * constructor and never reassigned.
     */
    private final HttpApi delegate;

    public EventTracker() {
        delegate = new HttpRequester();
        checkEnabled();
    }

    /**
     * Joins the label from RemoteStrings.getSenaryLabel with a decrypted suffix on every call
     * rather than caching it, so each request uses whatever getSenaryLabel returns at that moment.
     */
    private String getBaseUrl() {
        return RemoteStrings.getSenaryLabel() + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }


    /**
     * Puts the given text under one decrypted key and passes the object to
     * DeviceInfo.reportSimpleEvent under a decrypted event name; any exception from building or
     * reporting is dropped, and the trace call after the try runs either way.
     */
    private void logText(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            checkEnabled();
            jSONObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), str);
            DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject);
        } catch (Exception e) {
        }
        trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 3425011678725504644L);
    }

    /**
     * Reports a boolean plus, only when str is neither null nor empty (TextUtils.isEmpty covers
     * both), a second value; if a put throws, the event is still reported with the keys added so
     * far.
     */
    private void cacheFlagEvent(boolean z, String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 3428024187162887126L);
            jSONObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), z);
            if (!TextUtils.isEmpty(str)) {
                jSONObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), str);
            }
        } catch (Throwable th) {
        }
        checkEnabled();
        DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject);
    }


    @Override
    public void reportUiEvent(uiiko4 uiiko4Var) {
        // The event model serialises itself through toJsonObj, and the post passes a null
        // callback, so no caller learns whether it succeeded.
        delegate.postAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}
                , new byte[]{}), uiiko4Var.toJsonObj().toString(), null);
        trace(StringDecoder.decode(new byte[]{}, new byte[]{}), -936762408117208621L);
    }


    @Override
    public String fetch(String str, String str2, Map<String, String> map) {
        // Returns exactly what the delegate's postSync yields for this URL, body and header map;
        // unlike the report methods, no base URL is prepended here.
        return delegate.postSync(str, str2, map);
    }

    @Override
    public void post(String str, String str2, AdRequestCallback adRequestCallback) {
        // Caller supplies the full URL and body; this only forwards them and the callback.
        delegate.postAsync(str, str2, adRequestCallback);
        trace(StringDecoder.decode(new byte[]{}, new byte[]{}), -1274276331925926130L);
    }

    @Override
    public void sendUserEvent(String str, AdRequestCallback adRequestCallback) {
        // The body carries AdManager's ext info and the given string under two decrypted keys; if
        // the first put throws, the string is left out, but the request is still posted to the
        // base URL with the callback.
        JSONObject jSONObject = new JSONObject();
        try {
            trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 294903717974575173L);
            jSONObject.put(StringFogHelper.decrypt(new byte[]{}
                    , new byte[]{}), AdManager.getInstance().getExtInfo());
            jSONObject.put(StringFogHelper.decrypt(new byte[]{}
                    , new byte[]{}), str);
        } catch (Throwable unused) {
        }
        checkEnabled();
        delegate.postAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject.toString(), adRequestCallback);
    }

    @Override
    public void fetchConfig(AdRequestCallback adRequestCallback) {
        // The URL starts from RemoteStrings.getPrimaryLabel rather than getBaseUrl, and getAsync
        // receives a null body.
        delegate.getAsync(RemoteStrings.getPrimaryLabel() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), null, adRequestCallback);
    }

    @Override
    public void reportStatus(String str, int i) {
        // Body holds the status string, the int code and AdManager's ext info; it is posted with a
        // null callback, so the result is not delivered anywhere.
        JSONObject jSONObject = new JSONObject();
        try {
            trace(StringDecoder.decode(new byte[]{}, new byte[]{}), -2796501160762065103L);
            jSONObject.put(StringFogHelper.decrypt(new byte[]{},
                    new byte[]{}), str);
            jSONObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdManager.getInstance().getExtInfo());
            trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 2219602714390531263L);
        } catch (Throwable unused) {
        }
        delegate.postAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject.toString(), null);
    }

    @Override
    public void fetchData(AdRequestCallback adRequestCallback) {
        // A GET on the base URL with a null body; the server response reaches only the callback.
        delegate.getAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), null, adRequestCallback);
        trace(StringDecoder.decode(new byte[]{}, new byte[]{}), -8259340422720243743L);
    }

    @Override
    public void fetchWithObject(JSONObject jSONObject, AdRequestCallback adRequestCallback) {
        // The JSONObject is handed to getAsync as an object, not turned into a string here as the
        // post methods do.
        delegate.getAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject, adRequestCallback);
        trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 7198353839441614451L);
    }

    @Override
    public void sendJson(JSONObject jSONObject, AdRequestCallback adRequestCallback) {
        delegate.getAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject, adRequestCallback);
        checkEnabled();
    }

    @Override
    public void reportFirstLaunch(nqaabsbej2 nqaabsbej2Var, final AdRequestCallback adRequestCallback) {
        String str;
        // Both branches below share this prefix and differ only in the decrypted suffix appended
        // to it.
        String baseUrl = getBaseUrl() + StringFogHelper.decrypt(new byte[]{}
                , new byte[]{});
        trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 122980637467718365L);
        // The first report uses its own path; the stored flag is then cleared.
        if (MMKV.defaultMMKV().getBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true)) {
            str = baseUrl + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            // The flag is cleared before the request is sent, so a failed first post does not
            // bring the first-launch path back on the next call.
            MMKV.defaultMMKV().putBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
        } else {
            trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 2943288503827486717L);
            str = baseUrl + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        }
        // The wrapper forwards errors and successes only when the caller's callback is non-null,
        // so passing null is allowed and simply drops the result.
        delegate.postAsync(str, nqaabsbej2Var.toJsonObj().toString(), new AdRequestCallback() {
            @Override
            public void onError(int code, String tips, String reason) {
                AdRequestCallback callback = adRequestCallback;
                if (callback != null) {
                    callback.onError(code, tips, reason);
                }
                decodeTag();
            }

            @Override
            public void onSuccess(String data) {
                if (adRequestCallback != null) {
                    decodeTag();
                    adRequestCallback.onSuccess(data);
                }
            }

            public static String decodeTag() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static String decodeValue(double value) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static double decodeParam() {
                return 0.9653752404699192;
            }

            public static int decodeStatus(int code, String first, String second) {
                return -1307194186;
            }

            public static long decodeSeed() {
                return 3652595901351930789L;
            }
        });
        checkEnabled();
    }

    @Override
    public void reportDeviceInfo() {
        // Returns without building or sending anything when AdManager's isPrivacyAllowed is true;
        // only the other case posts the device payload.
        if (AdManager.getInstance().isPrivacyAllowed()) {
            checkEnabled();
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            trace(StringDecoder.decode(new byte[]{}, new byte[]{}), -3308185419696667829L);
            jSONObject.put(StringFogHelper.decrypt(new byte[]{}
                    , new byte[]{}), StringFogHelper.decrypt(new byte[]{}
                    , new byte[]{}));
            jSONObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 30);
            JSONObject collectDeviceInfo = DeviceInfo.collectDeviceInfo();
            trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 2592220813220701159L);
            collectDeviceInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), vdu4.㷏().ೞ());
            // The device object, after one extra field from vdu4 is added, is embedded as a string
            // rather than a nested object, so the server receives it JSON-encoded inside the outer
            // JSON.
            jSONObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), collectDeviceInfo.toString());
            jSONObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdUtils.getRegisterDays());
            trace(StringDecoder.decode(new byte[]{}, new byte[]{}), -6267080592711131153L);
        } catch (Exception e) {
        }
        // Posted under the quinary label with a null callback; if any put in the try throws, the
        // later keys are missing but the post still happens.
        delegate.postAsync(RemoteStrings.getQuinaryLabel() + StringFogHelper.decrypt(new byte[]{}
                , new byte[]{}), jSONObject.toString(), null);
    }

    @Override
    public void postObject(JSONObject jSONObject, AdRequestCallback adRequestCallback) {
        delegate.postAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject.toString(), adRequestCallback);
        checkEnabled();
    }

    @Override
    public String signParams(String str, JSONObject jSONObject) {
        // Returns the delegate's getSync result for the given URL and object; nothing in this
        // method computes a signature.
        return delegate.getSync(str, jSONObject);
    }

    @Override
    public void sendObject(JSONObject jSONObject, AdRequestCallback adRequestCallback) {
        delegate.postAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject.toString(), adRequestCallback);
        checkEnabled();
    }

    @Override
    public void fetchWithCallback(String str, JSONObject jSONObject, AdCallback adCallback) {
        // Uses the AdCallback type and the delegate's postJsonAsync, so the JSONObject is passed
        // through without being converted here.
        delegate.postJsonAsync(str, jSONObject, adCallback);
        checkEnabled();
    }

    @Override
    public void fetchJson(String str, JSONObject jSONObject, AdRequestCallback adRequestCallback) {
        delegate.getAsync(str, jSONObject, adRequestCallback);
        trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 1022798954936455645L);
    }

    @Override
    public void reportEvent(iagpri5 iagpri5Var, AdRequestCallback adRequestCallback) {
        JSONObject jSONObject = new JSONObject();
        try {
            checkEnabled();
            // The model is converted with JsonUtils.toJson and stored as the value of one key, so
            // the server sees it nested under that key.
            jSONObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), JsonUtils.toJson(iagpri5Var));
        } catch (Exception e) {
        }
        delegate.postAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}
                , new byte[]{}), jSONObject.toString(), adRequestCallback);
        checkEnabled();
    }

    @Override
    public void postForm(String str, String str2, AdRequestCallback adRequestCallback) {
        // Goes through the delegate's putAsync, not postAsync, with the caller's URL and string
        // body.
        delegate.putAsync(str, str2, adRequestCallback);
        checkEnabled();
    }

    @Override
    public void reportAction(String str, String str2, JSONObject jSONObject) {
        // Same early return on isPrivacyAllowed as reportDeviceInfo, so nothing is sent when it is
        // true.
        if (AdManager.getInstance().isPrivacyAllowed()) {
            return;
        }
        checkEnabled();
        // The URL is the tertiary label, then str, a decrypted piece, str2, another decrypted
        // piece, the app id and a decrypted suffix; string concatenation turns a null str or str2
        // into the text null, and a null jSONObject throws NullPointerException at toString before
        // any request.
        delegate.postAsync(RemoteStrings.getTertiaryLabel() + str + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + str2 + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + AdManager.getInstance().getAppId() + StringFogHelper.decrypt(new byte[]{}, new byte[]{})
                , jSONObject.toString(), null);
    }

    @Override
    public void postEvent(JSONObject jSONObject, AdRequestCallback adRequestCallback) {
        delegate.postAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject.toString(), adRequestCallback);
        checkEnabled();
    }

    @Override
    public void fetchUrl(AdRequestCallback adRequestCallback) {
        // Uses the same senary label as getBaseUrl but builds the URL inline with its own
        // decrypted suffix.
        delegate.getAsync(RemoteStrings.getSenaryLabel() + StringFogHelper.decrypt(new byte[]{}
                , new byte[]{}), null, adRequestCallback);
    }

    @Override
    public void fetchWithCheck(AdRequestCallback adRequestCallback) {
        // Same URL shape as fetchUrl; the trace call runs after the request is queued.
        delegate.getAsync(RemoteStrings.getSenaryLabel() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), null, adRequestCallback);
        trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 2891067755017884227L);
    }

    @Override
    public String getCachedValue(String key, String defaultValue) {
        // Passes key and defaultValue straight to postSyncNoHeaders and returns its result;
        // nothing is read from a local cache here.
        return delegate.postSyncNoHeaders(key, defaultValue);
    }

    @Override
    public Response executeRequest(String str, JSONObject jSONObject, Map<String, String> map) {
        // Returns the raw okhttp Response from the delegate, so the caller reads and closes its
        // body.
        return delegate.getResponse(str, jSONObject, map);
    }

    @Override
    public void sendRequest(String str, JSONObject jSONObject, AdCallback adCallback) {
        // Like fetchWithCallback but through the delegate's getJsonAsync.
        delegate.getJsonAsync(str, jSONObject, adCallback);
        checkEnabled();
    }

    @Override
    public void reportToken(SecurityToken securityToken, AdRequestCallback adRequestCallback) {
        JSONObject jSONObject = new JSONObject();
        try {
            checkEnabled();
            // A null token leaves the body empty, and that empty object is still posted with the
            // callback.
            if (securityToken != null) {
                jSONObject.put(StringFogHelper.decrypt(new byte[]{}
                        , new byte[]{}), securityToken.token);
            }
        } catch (Exception e) {
        }
        checkEnabled();
        delegate.postAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject.toString(), adRequestCallback);
    }

    @Override
    public void reportRegistration(String str, AdRequestCallback adRequestCallback) {
        // With no callback the method returns before any work, and a null or empty str is reported
        // through onError with code -1 and no request; for example, reportRegistration("", cb)
        // calls cb.onError(-1, message, null) and sends nothing.
        if (adRequestCallback == null) {
            return;
        }
        checkEnabled();
        if (TextUtils.isEmpty(str)) {
            adRequestCallback.onError(-1, StringFogHelper.decrypt(new byte[]{}
                    , new byte[]{}), null);
            return;
        }
        checkEnabled();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringFogHelper.decrypt(new byte[]{},
                    new byte[]{}), str);
        } catch (Throwable th) {
            // A failed put is also reported as code -1 and stops before the request.
            adRequestCallback.onError(-1, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), null);
            return;
        }
        trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 1271935751334055361L);
        // Sent to the septenary label, not the base URL, with the caller's callback.
        delegate.postAsync(RemoteStrings.getSeptenaryLabel() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject.toString(), adRequestCallback);
    }

    @Override
    public void sendModel(vrniajo4 vrniajo4Var, AdRequestCallback adRequestCallback) {
        // The model serialises itself through toJsonObj; the URL starts from the senary label.
        delegate.postAsync(RemoteStrings.getSenaryLabel() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), vrniajo4Var.toJsonObj().toString(), adRequestCallback);
        trace(StringDecoder.decode(new byte[]{}, new byte[]{}), 8125810584113300902L);
    }


    @Override
    public void sendModelDefault(vrniajo4 vrniajo4Var) {
        // Reuses sendModel with a null callback, so the response is discarded.
        sendModel(vrniajo4Var, null);
    }

    @Override
    public aetajnhmp3 getLastConfig() {
        // Fetches from the septenary endpoint with a null body and parses the returned text into
        // aetajnhmp3 through JsonUtils.fromJson.
        String postSyncNoHeaders = delegate.postSyncNoHeaders(RemoteStrings.getSeptenaryLabel() + StringFogHelper.decrypt(new byte[]{}
                , new byte[]{}), null);
        try {
            checkEnabled();
            return JsonUtils.fromJson(postSyncNoHeaders, aetajnhmp3.class);
        } catch (Throwable th) {
            // Any Throwable from parsing becomes a null return, so callers must handle null rather
            // than an exception.
            return null;
        }
    }

    @Override
    public void reportSimple(String str, JSONObject jSONObject) {
        // Delegates to reportAction with a decrypted first path segment, so it inherits
        // reportAction's privacy early return and URL layout.
        reportAction(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), str, jSONObject);
        checkEnabled();
    }

    @Override
    public void postDeviceInfo(JSONObject jSONObject, AdRequestCallback adRequestCallback) {
        // A null argument is replaced by a fresh object; otherwise the caller's own JSONObject is
        // modified in place by the puts below.
        if (jSONObject == null) {
            checkEnabled();
            jSONObject = new JSONObject();
        }
        try {
            String settingsId = DeviceUtils.getSettingsId(AdManager.getInstance().getContext());
            checkEnabled();
            String blankValue = DeviceUtils.getBlankValue(AdManager.getInstance().getContext());
            // Each device value is added only when DeviceUtils.isNullOrEmpty rejects it as empty,
            // so missing values leave their keys out instead of sending blanks.
            if (!DeviceUtils.isNullOrEmpty(settingsId)) {
                jSONObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), settingsId);
            }
            if (!DeviceUtils.isNullOrEmpty(blankValue)) {
                trace(StringDecoder.decode(new byte[]{}, new byte[]{}), -6003113601893883193L);
                jSONObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), blankValue);
            }
        } catch (JSONException e) {
            // A JSONException is printed, and the request below is still sent with whatever keys
            // were added.
            e.printStackTrace();
        }
        checkEnabled();
        delegate.postAsync(getBaseUrl() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jSONObject.toString(), adRequestCallback);
    }


    /**
     * Has no side effects and returns true in every case.
     */
    public static boolean checkEnabled() {
        return true;
    }

    // Returns a decoded constant; the arguments are ignored.
    public static String trace(String content, long offset) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
