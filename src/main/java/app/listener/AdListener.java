package app.listener;

import android.app.Activity;

/**
 * 网页容器（H5 页面、H5 Activity）对 JS 桥开放的回调。
 */
public interface AdListener {

    Activity getWebViewModuleActivity();

    void onQfqReady();

    void pullVideoWithDialog(int with, String dialog);

    void onVideoAdClose(String type, String code);

    void onVideoAdError();

    void onCaptchaResult(boolean success, String token);

    void rewardVideoCloseCallback();

    void updatePageState(String order);
}
