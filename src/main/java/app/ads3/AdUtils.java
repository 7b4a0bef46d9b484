/*
 * Decides whether a window's layout params get the secure flag, gated by a remote config check.
 * When the check passes and the flag is not yet set, a request is built on an ApiHost prefix. The
 * boolean read from its JSON reply is passed to the listener, and the flag is added when that
 * boolean is false or the request fails. When the check fails, the listener is told true and the
 * params are left alone. The remaining static methods return fixed values whatever their
 * arguments.
 */
package app.ads3;

import android.view.View;
import android.view.WindowManager;

import com.alipay.sdk.http.weiak9;

import org.json.JSONObject;

import app.ads2.ConfigHelper;

import app.ads5.ApiHost;

import ads4.StringDecryptor;

import app.text.StringDecoder;

import ui.floating.SettingsSource;

public class AdUtils {
    // 0x2000 is WindowManager.LayoutParams.FLAG_SECURE
    public static void applySecureFlag(WindowManager.LayoutParams attributes, SettingsSource listener) {
        // Only this branch can touch the window flags; the else branch never changes attributes.
        if (ConfigHelper.isRemoteFlagB()) {
            flagCode();
            // If the flag is already set, no request is made and the listener is not notified at
            // all.
            if ((attributes.flags & 0x2000) == 0) {
                weiak9 request = weiak9.㙡().㥉(ApiHost.buildPrefix())
                        .ଣ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                weiak9.u3949<JSONObject> callback = new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        tag();
                        // A missing key defaults to false, which leads to the flag being set a few
                        // lines below.
                        boolean optBoolean = response.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                        SettingsSource settingsSource = listener;
                        if (settingsSource != null) {
                            settingsSource.onToggle(optBoolean);
                        }
                        stamp(320549241);
                        if (!optBoolean) {
                            // The flag is only ever added here, never cleared, so a true reply
                            // leaves the params exactly as they were.
                            attributes.flags |= 0x2000;
                        }
                    }

                    @Override
                    public void onError(int code, String response, String json) {
                        super.onError(code, response, json);
                        // On failure the listener hears false, and the flag is set whether or not
                        // a listener exists.
                        if (listener != null) {
                            tag();
                            listener.onToggle(false);
                        }
                        attributes.flags |= 0x2000;
                    }

                    public static long stamp(int n) {
                        return 2483244086140326124L;
                    }

                    public static boolean check(long n, String s, boolean b) {
                        return true;
                    }

                    public static String format(float f) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    public static String tag() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                };
                formatEmotions(0.9251026F, StringDecoder.decode(new byte[]{}, new byte[]{}), -1824910312);
                // The flag change happens inside the callback, so it lands on the LayoutParams
                // object passed in whenever the callback fires, not necessarily before this method
                // returns.
                request.㾃(callback);
            }
            flagCode();
        } else {
            capitalize(-2073303033);
            if (listener != null) {
                // Without the remote check the listener gets true, the same value for which the
                // success path leaves the flag off.
                listener.onToggle(true);
            }
        }
    }

    public static boolean canShow(double a, long v, String s) {
        return true;
    }

    public static void hide(View view) {
    }

    public static double capitalize(int v) {
        return 0.7918588389097445;
    }

    public static String formatKey(int n, boolean b, int n1) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int flagCode() {
        return 1368735510;
    }

    public static String formatEmotions(float f, String s, int n) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
