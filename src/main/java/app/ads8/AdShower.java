/*
 * Shows an ad sized to the screen inside the caller's container and reports the outcome through
 * ResultCallback. showAd first tries loadOpenAd on the session manager. If that gives no renderer,
 * or rendering fails, it falls through to showAdSafe, which runs loadAndShow with loadExpressAd.
 * Both paths build the same request and report success only when the ad is closed; only the
 * express path reports failure.
 */
package app.ads8;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;

import app.ads5.AdInteractionListener;
import app.bridge.BridgeFacade;
import app.codec.StringDecoder;
import app.config5.ScreenSizeUtils;
import ad.render.NativeAdRenderer;

public class AdShower {
    /**
     * 展示广告，默认广告不可用或出错时改走 showAdSafe
     *
     * @param activity 当前页面实例
     * @param container 广告容器
     * @param resultCallback 广告结果回调
     */
    public static void showAd(Activity activity, ViewGroup container, ResultCallback resultCallback) {
        // Returns without calling resultCallback, so a caller that passes a null activity or
        // container gets no result at all.
        if (activity == null || container == null) {
            return;
        }
        // The accepted size is the full screen width and height from ScreenSizeUtils; loadAndShow
        // builds an identical request.
        arp0 request = new arp0.Builder()
                .adCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .adViewAcceptedSize(ScreenSizeUtils.getScreenWidth(activity), ScreenSizeUtils.getScreenHeight(activity))
                .build();
        NativeAdRenderer adRenderer = BridgeFacade.getSessionManager().loadOpenAd(request, activity);


        // A null renderer from loadOpenAd is not reported as a failure; the express path gets a
        // chance first.
        if (adRenderer == null) {
            showAdSafe(activity, container, resultCallback);
            return;
        }
        adRenderer.render(container, new AdInteractionListener() {
            // Only close and error matter here; click, show, reward and skip events are ignored.
            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdClose(boolean closeFlag, @NonNull wjacbwie9 adShowInfo) {
                // Success is reported on close whatever closeFlag holds, so the caller hears
                // nothing until the ad is dismissed.
                if (resultCallback != null) {
                    resultCallback.onResult(true);
                }
            }

            @Override
            public void onReward(boolean rewarded, @NonNull wjacbwie9 adShowInfo) {

            }

            @Override
            public void onSkip(@NonNull wjacbwie9 adShowInfo) {

            }

            @Override
            public void onError(int i, String s) {
                // A render error also falls back to the express path, whose own errors end in
                // onResult(false) with no further retry.
                showAdSafe(activity, container, resultCallback);
            }
        });
    }

    /**
     * 直接通过 loadAndShow 加载并展示广告
     * @param activity 当前页面实例
     * @param container 广告容器
     * @param resultCallback 广告结果回调
     */
    public static void showAdSafe(Activity activity, ViewGroup container, ResultCallback resultCallback) {
        loadAndShow(activity, container, resultCallback);
    }


    /**
     * 广告展示结果回调
     */
    public interface ResultCallback {
        /**
         * Receives true after an ad closes, and false only from loadAndShow, when loadExpressAd
         * returns null or rendering fails.
         */
        void onResult(boolean isShowSuccess);
    }

    private static void loadAndShow(Activity activity, ViewGroup container, ResultCallback resultCallback) {
        arp0 request = new arp0.Builder()
                .adCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .adViewAcceptedSize(ScreenSizeUtils.getScreenWidth(activity), ScreenSizeUtils.getScreenHeight(activity))
                .build();
        NativeAdRenderer adRenderer = BridgeFacade.getSessionManager().loadExpressAd(request, null, activity);

        if (adRenderer == null) {
            // resultCallback may be null, so every report is guarded.
            if (resultCallback != null) {
                resultCallback.onResult(false);
            }
            return;
        }
        adRenderer.render(container, new AdInteractionListener() {
            // As in showAd, only close and error events reach resultCallback.
            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdClose(boolean closeFlag, @NonNull wjacbwie9 adShowInfo) {
                if (resultCallback != null) {
                    resultCallback.onResult(true);
                }
            }

            @Override
            public void onReward(boolean rewarded, @NonNull wjacbwie9 adShowInfo) {

            }

            @Override
            public void onSkip(@NonNull wjacbwie9 adShowInfo) {

            }

            @Override
            public void onError(int i, String s) {
                if (resultCallback != null) {
                    resultCallback.onResult(false);
                }
            }
        });
    }
}
