/*
 * Forwards page lifecycle steps to a JsBridge. onLoad, onShown and onHidden each pass it a string
 * from StringFogHelper.decrypt and two null arguments; unregister empties the bridge's callbacks.
 */
package app.calendar;

import app.ads8.JsBridge;
import app.bitmap.StringFogHelper;

/**
 * 把广告网页视图的状态（加载、显示、隐藏）通知给网页脚本。
 */
public class StatusReporter {

    public static void onLoad(JsBridge host) {
        host.call(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), null, null);
    }

    public static void onShown(JsBridge host) {
        host.call(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), null, null);
    }

    public static void onHidden(JsBridge host) {
        host.call(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), null, null);
    }

    // 视图回收：网页不再收到回调
    public static void unregister(JsBridge host) {
        host.callbacks.clear();
    }
}
