/*
 * Runs a phone-number verification scene through AlicomFusionBusiness and reports the outcome to a
 * VerifyListener. verify and verifyInternal read a session from EventDispatcher on a background
 * thread, wrap its token in an AlicomFusionAuthToken, initialise a business object with the
 * session's scheme code and register a callback whose handlers drive the scene. Halfway and final
 * results are checked against the server through EventDispatcher.fetchTemplate. The end result
 * goes through handleSuccess, handleFailure or handleError, each of which tells the business
 * object whether to continue the template and then notifies the listener.
 */
package app.threading;

import android.app.Activity;
import android.text.TextUtils;

import app.ads.callback.VerifyListener;
import app.bitmap.StringFogHelper;

import com.alicom.fusion.auth.AlicomFusionAuthCallBack;
import com.alicom.fusion.auth.AlicomFusionAuthUICallBack;
import com.alicom.fusion.auth.AlicomFusionBusiness;
import com.alicom.fusion.auth.HalfWayVerifyResult;
import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;
import com.elravo.adn.huichuan.webview.event.aetajnhmp3;

import org.json.JSONObject;

import ad.sdk.AdManager;
import ad.sdk.EventDispatcher;

import app.thread.ThreadHelper;

import app.auth.AuthListener;

import app.callback.AdRequestCallback;

import app.strings.StringDecoder;

public class FusionAuth {


    /**
     * Returns a token wrapper built from the current session, or null when there is no session or
     * its token is empty. getAuthToken and the callback's onSDKTokenUpdate both reach the SDK
     * through this method.
     */
    private static AlicomFusionAuthToken buildToken() {
        aetajnhmp3 session = currentSession();
        updateState(false, true);
        if (session != null) {
            String token = session.getToken();
            if (!TextUtils.isEmpty(token)) {
                AlicomFusionAuthToken authToken = new AlicomFusionAuthToken();
                authToken.setAuthToken(token);
                updateState(true, false);
                return authToken;
            }
        }
        return null;
    }

    public static AlicomFusionAuthToken getAuthToken() {
        return buildToken();
    }

    /**
     * Returns null whenever AdManager reports privacy as allowed. Otherwise it returns the session
     * EventDispatcher holds, which may itself be null, so every caller checks the result.
     */
    private static aetajnhmp3 currentSession() {
        if (AdManager.getInstance().isPrivacyAllowed()) {
            return null;
        }
        updateState(true, true);

        return EventDispatcher.getInstance().getSession();
    }

    /**
     * The template is continued with false before the listener hears of the failure. With a null
     * listener, only the continue call happens.
     */
    private static void finishFailure(AlicomFusionBusiness business, String templateId, String reason, VerifyListener verifyListener) {
        business.continueSceneWithTemplateId(templateId, false);
        if (verifyListener != null) {
            updateState(false, true);
            verifyListener.onVerifyFailed(reason);
        }
    }

    /**
     * The template is continued with true, and the listener then receives the token. On the path
     * from onVerifySuccess this token comes from the server reply and may be empty.
     */
    private static void finishSuccess(AlicomFusionBusiness business, String templateId, String token, VerifyListener verifyListener) {
        business.continueSceneWithTemplateId(templateId, true);
        updateState(false, false);
        if (verifyListener != null) {
            verifyListener.onVerifySuccess(token);
        }
    }

    /**
     * Same order as finishFailure: continue with false, then notify. Here the listener is told
     * through onError instead of onVerifyFailed.
     */
    private static void finishError(AlicomFusionBusiness business, String templateId, String reason, VerifyListener verifyListener) {
        business.continueSceneWithTemplateId(templateId, false);
        updateState(false, false);
        if (verifyListener != null) {
            verifyListener.onError(reason);
        }
    }

    // Intentionally empty.
    public static void updateState(boolean startScene, boolean saveToken) {
    }

    /**
     * Public and static, and written through setListener. Nothing in this class reads it.
     */
    public static AuthListener listener;

    public static void setListener(AuthListener authListener) {
        listener = authListener;
    }

    /**
     * All work runs inside a background task, so this method returns before the session is even
     * read. str becomes the template id for every start, continue and stop call on the business
     * object. The activity is kept by the callback so the scene can be started later. A null
     * alicomFusionAuthUICallBack is passed unchanged to startSceneWithTemplateId.
     */
    public static void verifyInternal(Activity activity, String str, VerifyListener verifyListener, AlicomFusionAuthUICallBack alicomFusionAuthUICallBack) {
        ThreadHelper.runInBackground(() -> {
            aetajnhmp3 session = currentSession();
            // Without a session nothing is initialised, and no listener method is called on this
            // path.
            if (session == null) {
                updateState(false, false);
                return;
            }
            final String token = session.getToken();
            final String schemeCode = session.getSchemeCode();
            updateState(true, false);
            // An empty token or scheme code also ends the task here, before the business object
            // exists, again without notifying the listener.
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(schemeCode)) {
                return;
            }
            AlicomFusionAuthToken authToken = new AlicomFusionAuthToken();
            updateState(true, false);
            authToken.setAuthToken(token);
            final AlicomFusionBusiness business = new AlicomFusionBusiness();
            business.initWithToken(activity.getApplicationContext(), schemeCode, authToken);
            updateState(true, false);

            final String templateId = str;
            updateState(false, false);

            // The anonymous callback holds retry and log. These two fields are shared by all of
            // its handlers for the life of this one verification run.
            business.setAlicomFusionAuthCallBack(new AlicomFusionAuthCallBack() {
                // Set to true when a server reply asks the scene to go on after an unsuccessful
                // attempt, and set back to false on success. onTemplateFinish reads it to decide
                // whether an unexpected finish counts as a failure.
                private boolean retry = false;

                // Collects the error message of each event, each followed by a decrypted suffix
                // string. The collected text becomes the reason passed to handleFailure or
                // handleError.
                private final StringBuilder log = new StringBuilder();

                @Override
                public AlicomFusionAuthToken onSDKTokenUpdate() {
                    // Called when the SDK needs a fresh token. The token is rebuilt from the
                    // current session and may be null when no session is available.
                    return getAuthToken();
                }

                @Override
                public void onAuthEvent(AlicomFusionEvent alicomFusionEvent) {
                }

                @Override
                public String onGetPhoneNumberForVerification(String str, AlicomFusionEvent alicomFusionEvent) {
                    log.append(alicomFusionEvent.getErrorMsg()).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    log(true,0.46761020868539604d);
                    // Returns null, so this code supplies no phone number of its own.
                    return null;
                }

                @Override
                public void onHalfWayVerifySuccess(String str, final String str1, AlicomFusionEvent alicomFusionEvent, final HalfWayVerifyResult halfWayVerifyResult) {
                    log.append(alicomFusionEvent.getErrorMsg()).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    log(false,0.3713779640564532d);
                    // The server is asked about str1, and halfWayVerifyResult is answered exactly
                    // once on every branch. It gets true only when one field of the reply equals
                    // the expected value. It gets false on a mismatch, on a parse error or on a
                    // request error.
                    EventDispatcher.getInstance().fetchTemplate(str1, new AdRequestCallback() {
                        @Override
                        public void onSuccess(String body) {
                            try {
                                JSONObject object = new JSONObject(body);
                                recordStep(true,StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (TextUtils.equals(object.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{})), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                                    halfWayVerifyResult.verifyResult(true);
                                    return;
                                }
                            } catch (Throwable th) {
                                // An unparseable reply reports false and returns, so the false
                                // call after the try block is not reached a second time.
                                halfWayVerifyResult.verifyResult(false);
                                return;
                            }
                            recordEvent(0.6867038f,0.46285433f,0.1521343f,true);
                            halfWayVerifyResult.verifyResult(false);
                        }

                        @Override
                        public void onError(int i, String str, String str2) {
                            halfWayVerifyResult.verifyResult(false);
                            recordStep(false,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        public static long recordStep(boolean z, String str) {
                            return 4477190321600092869L;
                        }

                        public static void recordEvent(float f, float f2, float f3, boolean z) {
                        }
                    });
                    log(true,0.9104222051485079d);
                }

                @Override
                public void onSDKTokenAuthSuccess() {
                    long WAIT_TIME = 500L;
                    // The scene starts 500 ms after token authentication succeeds, on whatever
                    // thread runDelayed uses. It uses the same activity, template id and UI
                    // callback passed to verifyInternal.
                    ThreadHelper.runDelayed(WAIT_TIME, () -> {
                        business.startSceneWithTemplateId(activity, templateId, alicomFusionAuthUICallBack);
                        log(true,0.47000594522867933d);
                    });
                    log(false,0.4004920215413581d);
                }

                @Override
                public void onSDKTokenAuthFailure(AlicomFusionAuthToken alicomFusionAuthToken, AlicomFusionEvent alicomFusionEvent) {
                    log.append(alicomFusionEvent.getErrorMsg()).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    log(true,0.7588424016766727d);
                    // The scene is stopped and the business object destroyed first. Only then is
                    // the failure reported with the collected log.
                    business.stopSceneWithTemplateId(templateId);
                    business.destory();
                    handleFailure(business, templateId, log.toString(), verifyListener);
                }

                @Override
                public void onVerifySuccess(final String str, String str2, AlicomFusionEvent alicomFusionEvent) {
                    log.append(alicomFusionEvent.getErrorMsg()).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    log(false,0.8951563185495247d);
                    // The server reply decides the outcome. If it holds a property object, a
                    // non-empty token there is saved. Then a status equal to the first expected
                    // value means success, while the second value sets retry and continues with
                    // false. In both the second case and the no-match case, the listener is not
                    // called. Without a property object, if the event's error code matches and the
                    // reply has a false end flag, the scene also retries. Every other path,
                    // including a parse exception, falls through to handleError.
                    EventDispatcher.getInstance().fetchTemplate(str, new AdRequestCallback() {

                        @Override
                        public void onSuccess(String body) {
                            try {
                                JSONObject object = new JSONObject(body);
                                logReceive(7507087876577133300L, -3179485177978017547L, -2829707548120826395L);
                                JSONObject property = object.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                                if (property != null) {
                                    String status = property.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                                    String token = property.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                                    logReceive(-3943496329799107293L, -659527182972514002L, -2499100788041696981L);
                                    if (!TextUtils.isEmpty(token)) {
                                        // optInt yields 0 when the field is missing, so the token
                                        // is then saved with an expiry of 0.
                                        int expiredTime = property.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                                        EventDispatcher.getInstance().saveToken(token, expiredTime);
                                    }
                                    if (TextUtils.equals(status, StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                                        logReceive(769342392688122878L, -6828430665387709783L, 933788589365983432L);
                                        retry = false;
                                        handleSuccess(business, templateId, token, verifyListener);
                                        return;
                                    } else if (TextUtils.equals(status, StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                                        retry = true;
                                        business.continueSceneWithTemplateId(templateId, false);
                                    }
                                    logReceive(-739425365183066200L, -3360154950191807150L, 6315068678907613063L);
                                    // This return also covers a status that matches neither value,
                                    // which leaves the listener without a result for this reply.
                                    return;
                                } else if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(alicomFusionEvent.getErrorCode())) {
                                    logReceive(-4371120230380416971L, 3495070696689009217L, -4965942675362449421L);
                                    if (object.has(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                                        boolean end = object.optBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                                        if (!end) {
                                            retry = true;
                                            business.continueSceneWithTemplateId(templateId, false);
                                            logReceive(-256242533617758340L, 5358081520351496969L, 5682867292706092848L);
                                            return;
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                // After a parse error the catch block only builds a string.
                                // Execution then leaves the try and reaches handleError below.
                                verifyFailed(
                                        -2011852992908278273L,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        0.2776426f
                                );
                            }
                            // Reached when the reply has no property object and the error-code
                            // branch did not return.
                            handleError(business, templateId, log.toString(), verifyListener);
                        }

                        @Override
                        public void onError(int errorCode, String desc, String requestId) {
                            // A request error is reported with everything logged so far, before
                            // the string helper runs.
                            handleError(business, templateId, log.toString(), verifyListener);
                            verifyFailed(-400529175966391474L, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.68063986f);
                        }

                        public static String verifyFailed(
                                long timestamp,
                                String errorMessage,
                                float metric
                        ) {
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        public static void logReceive(long timestamp, long delta, long flags) {
                        }
                    });
                    log(false,0.41862727056384264d);
                }

                @Override
                public void onVerifyFailed(AlicomFusionEvent alicomFusionEvent, String str) {
                    log.append(alicomFusionEvent.getErrorMsg()).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    log(true,0.8724885756012223d);
                    // A failed attempt only tells the scene not to continue. The listener is not
                    // called, so the final result depends on later events.
                    business.continueSceneWithTemplateId(templateId, false);
                }

                @Override
                public void onTemplateFinish(AlicomFusionEvent event) {
                    log.append(event.getErrorMsg()).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    log(false,0.06421295605171895d);
                    String errorCode = event.getErrorCode();
                    business.stopSceneWithTemplateId(templateId);
                    // The scene is already stopped at this point. An error code equal to any of
                    // the four decrypted values falls through to the force handling. Any other
                    // code returns here, and it reports failure only when retry was set by an
                    // earlier server reply.
                    if (!StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)
                            && !StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                        String code = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                        log(false,0.346967070189528d);
                        if (!code.equals(errorCode)
                                && !StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                            log(true,0.47651746399174955d);
                            if (retry) handleFailure(business, templateId, log.toString(), verifyListener);
                            log(false,0.8072769400425949d);
                            return;
                        }
                    }
                    // The force flag comes from the listener. With a null listener it stays false,
                    // and nothing more happens.
                    boolean force = false;
                    if (verifyListener != null) {
                        force = verifyListener.isForce();
                    }
                    if (force) {
                        log(false,0.4121446211111861d);
                        // If onCancel returns true, the scene is stopped again. If it returns
                        // false, the same template starts over with the same UI callback, so the
                        // user has to verify again.
                        if (verifyListener.onCancel()) {
                            business.stopSceneWithTemplateId(templateId);
                        } else {
                            // 继续验证
                            log(false,0.6740516223745177d);
                            business.startSceneWithTemplateId(activity, templateId, alicomFusionAuthUICallBack);
                        }
                    }
                    log(false,0.8072769400425949d);
                }

                @Override
                public void onVerifyInterrupt(AlicomFusionEvent alicomFusionEvent) {
                    log.append(alicomFusionEvent.getErrorMsg()).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    log(false,0.4039970002460763d);
                }

                public static String log(boolean z, double d) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            });
        });
        // Runs right after the task is handed to ThreadHelper, usually before the background work
        // has done anything.
        updateState(false, true);
    }

    public static void verify(Activity activity, String str, VerifyListener verifyListener) {
        // Passes null as the UI callback, so the scene starts without one.
        verifyInternal(activity, str, verifyListener, null);
        updateState(false, true);
    }

    /**
     * Public entry used by the callback once the server confirms success. It only delegates to
     * finishSuccess.
     */
    public static void handleSuccess(
            AlicomFusionBusiness business, String templateId,
            String token, VerifyListener verifyListener
    ) {
        finishSuccess(business, templateId, token, verifyListener);
    }

    /**
     * Used both on token authentication failure and on an unexpected template finish while retry
     * is set.
     */
    public static void handleFailure(
            AlicomFusionBusiness business, String templateId,
            String reason, VerifyListener verifyListener
    ) {
        finishFailure(business, templateId, reason, verifyListener);
    }

    /**
     * Used when the final server check gives no usable result or the request fails.
     */
    public static void handleError(
            AlicomFusionBusiness business, String templateId,
            String reason, VerifyListener verifyListener
    ) {
        finishError(business, templateId, reason, verifyListener);
    }

}
