package app.jsbridge;

import app.config3.VideoShowListener;

/**
 * 视频广告回调（页面侧）：结果（是否有广告并已看完），以及展示，展示时不关心广告 id。
 */
public interface JsVideoCallback extends VideoShowListener {

    @Override
    default void onVideoShow(String adId) {
        onVideoShow();
    }

    default void onVideoShow() {
    }
}
