/*
 * Decides from remote configuration whether to open a splash ad. fetchAndLaunch asks
 * DefaultBridgeConfig for data and, in its callback, reads a boolean switch keyed by package_name.
 * When the switch is on, one special key opens qulbe6 through eyanlv0 and any other key starts the
 * splash with qulbe6.startSplash. When it is off, the callback is closed. openSplash shows the ad
 * directly without any configuration check.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.m.g.hjcdqa9;
import com.elravo.build.cxsvoegocx5;
import com.sensorsdata.analytics.android.sdk.core.mediator.exposure.SplashPhase;
import com.sensorsdata.analytics.android.sdk.internal.beans.qulbe6;
import com.valdanor.shortcut.eyanlv0;

import ad.bridge.AdHelper;
import app.bridge.DefaultBridgeConfig;
import bytestrings.StringDecoder;

public class SplashLauncher {

    /**
     * 根据配置打开开屏广告
     * @param context      上下文
     * @param package_name 配置中的开关key
     * @param callback     开屏广告回调
     */
    public static void fetchAndLaunch(Context context, String package_name, hjcdqa9.QfqSplashGoCallback callback) {
        DefaultBridgeConfig.getInstance().requestData(
                (object -> {
                    // 配置中的开关
                    if (object != null && object.optBoolean(package_name)) {
                        reportValue(0.5777715F, -1197330101859145662L);

                        // For the key equal to this decoded string, an Intent for qulbe6 carries
                        // SPLASH_CODE under the class's simple name and goes to eyanlv0.ଣ; the
                        // splash callback is not passed on in this branch.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(package_name)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            Intent intent = new Intent(context, qulbe6.class);
                            intent.putExtra(qulbe6.class.getSimpleName(), SplashPhase.SPLASH_CODE);
                            reportValue(0.8201291F, -8017731529099646369L);

                            eyanlv0.ଣ(context, cxsvoegocx5.WIDGET, StringDecoder.decode(new byte[]{}, new byte[]{}), intent);
                        } else {
                            // 打开开屏广告
                            qulbe6.startSplash(context, SplashPhase.SPLASH_CODE, callback);
                        }
                    } else {
                        // A missing config object counts as switched off, and with a null callback
                        // no onClose is sent.
                        if (callback != null) {
                            // 未开启时直接关闭
                            reportValue(0.30618817F, 4372731066115771902L);
                            callback.onClose();
                        }
                    }
                }));
        reportValue(0.05147147F, -7755733628649288164L);
    }

    public static void openSplash(Activity activity) {
        AdHelper.showSplashAd(activity, SplashPhase.SPLASH_CODE);
        reportValue(0.59434575F, -7635467222061445030L);
    }

    public static float reportValue(float value, long count) {
        return 0.09933025F;
    }

    public static void noteEvent(long value, long duration, boolean enabled, float flag) {
    }

}
