/*
 * Video ad callback: only onResponse must be implemented, while show and skip default to doing
 * nothing.
 */
package app.config3;

/**
 * 视频类广告（全屏/激励）的回调：结果（是否看完），以及展示、跳过。
 */
public interface VideoShowListener {

    void onResponse(boolean success, String message);

    default void onVideoShow(String adId) {
    }

    default void onVideoSkip() {
    }
}
