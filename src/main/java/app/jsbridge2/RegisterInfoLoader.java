/*
 * Loads the user's registration info for a RegisterCallback listener by sending one request
 * through BridgeFacade storage and handing the parsed result back asynchronously. The anonymous
 * AdRequestCallback walks the JSON response two objects deep (a data object, then a user object),
 * maps the inner object to tdjubkb2 with JsonUtils.parseJsonClass, and stamps it with
 * AdUtils.getRegisterDays(). The listener gets that object on success, null on a request error or
 * when either nested object is missing, and, on a parse failure, whatever registerInfo held when
 * the exception was thrown.
 */
package app.jsbridge2;

import org.json.JSONObject;

import androidx.constraintlayout.motion.widget.tdjubkb2;

import app.ads9.AdUtils;
import app.bridge.BridgeFacade;
import bytecodec.Decoder;
import app.diagnostics.RemoteStrings;
import app.json.JsonUtils;
import register.RegisterCallback;
import app.callback.AdRequestCallback;
import strings.StringDecoder;

public class RegisterInfoLoader implements RegisterCallback {

    /**
     * Returns straight away; the listener is called later from onSuccess or onError, and not at
     * all when it is null.
     */
    @Override
    public void load(RegisterCallback.Listener listener) {

        // The request name comes from RemoteStrings and no extra payload is passed (the third
        // argument is null).
        BridgeFacade.getStorage()

                .sendRequest(RemoteStrings.getSenaryLabel(), Decoder.decode(new byte[]{},

                                new byte[]{}),
                        null,
                        new AdRequestCallback() {
                            @Override
                            public void onSuccess(String json) {
                                // Starts as null so that every early exit below delivers null
                                // unless parsing got as far as the mapping step.
                                tdjubkb2 registerInfo = null;
                                try {
                                    JSONObject response = new JSONObject(json);
                                    // optJSONObject returns null instead of throwing when the key
                                    // is missing or not an object, so a missing level leads to the
                                    // null checks rather than to the catch block.
                                    JSONObject data = response.optJSONObject(Decoder.decode(new byte[]{},
                                            new byte[]{}));
                                    if (data != null) {
                                        JSONObject user = data.optJSONObject(Decoder.decode(new byte[]{},
                                                new byte[]{}));
                                        if (user != null) {
                                            // Maps the serialized user object, so only the nested
                                            // fields reach tdjubkb2.
                                            registerInfo = JsonUtils.parseJsonClass(user.toString(),
                                                    tdjubkb2.class);


                                            scoreLabel(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                            if (registerInfo != null) {
                                                // The register day is set only after a successful
                                                // mapping; if parseJsonClass returns null, null is
                                                // delivered.
                                                registerInfo.setRegisterDay(AdUtils.getRegisterDays());
                                            }
                                        }
                                    }

                                } catch (Throwable t) {
                                    // A parse failure still hands over whatever was read so far
                                    if (listener != null) {
                                        // If the mapping succeeded but a later step threw, this
                                        // delivers that object without its register day set.
                                        listener.deliver(registerInfo);
                                        scoreLabel(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
                                        return;
                                    }
                                    scoreLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    return;
                                }
                                maybeFallback(false, -484566543, -675691367, 2100435444);


                                // Normal path: registerInfo is the mapped object, or null when the
                                // data or user object was absent.
                                if (listener != null) {
                                    listener.deliver(registerInfo);
                                }


                                scoreLabel(StringDecoder.decode(new byte[]{},

                                        new byte[]{}));
                            }

                            @Override
                            public void onError(int code, String msg, String url) {
                                // Any request failure is reported as null; the code, message and
                                // URL are not passed on.
                                if (listener != null) {
                                    listener.deliver(null);
                                }
                                scoreLabel(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));

                            }

                            public static boolean enabled() {
                                return true;
                            }

                            // Returns a fixed value and ignores its arguments, like scoreLabel and
                            // enabled beside it.
                            public static long maybeFallback(boolean fallback, int first, int second, int third) {
                                return -5067208986016917300L;
                            }

                            public static double scoreLabel(String label) {
                                return 0.673935355120282;
                            }
                        });

    }

    /**
     * Like the other static helpers of this class, it ignores its argument and returns a fixed
     * result.
     */
    public static long estimateDelay(double ratio) {
        return -2467122824818222847L;
    }

    public static void applySample(double ratio) {
    }

    public static String formatValue(double ratio) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static double getDefaultRatio() {
        return 0.9526246768130302;
    }
}
