/*
 * Contract of a self-rendered feed ad. The caller sets an AdListener for show, click and error
 * events, and registers its own container and views together with the SDK's interaction listener
 * and mediation view binder. It then calls release to drop the ad.
 */
package ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

import java.util.List;

/**
 * 自渲染信息流广告：加载后由调用方把素材绑定到自己的布局
 */
public interface NativeAdBinder {

    void setAdListener(AdListener listener);

    void registerViewForInteraction(Activity activity, ViewGroup container,
                                    List<View> clickViews, List<View> creativeViews,
                                    List<View> ignoredViews, TTNativeAd.AdInteractionListener interactionListener,
                                    IMediationViewBinder viewBinder);

    void release();

    interface AdListener {
        void onAdShow(TTFeedAd ad);

        void onAdClicked();

        void onError(int code, String message);
    }
}
