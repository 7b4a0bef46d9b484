package app.callback;

import app.cache3.ResultCallback;

/**
 * 可预加载的广告：设置回调即开始加载并缓存，结果经 {@link ResultCallback} 返回
 */
public interface AdCallbackHolder {

    void setCallback(ResultCallback callback);
}
