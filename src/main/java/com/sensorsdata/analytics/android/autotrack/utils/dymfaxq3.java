/*
 * JS bridge exposed to web pages on top of WebJsBridge. openInnerWeb opens the URL in the activity
 * class returned by getCustomWebActivity, which subclasses can override, and switchTabByUrl asks
 * the current activity to switch tabs by tabName when it is a dyh8. receiveNewcomerReward does
 * nothing here and is left for subclasses to override.
 */
package com.sensorsdata.analytics.android.autotrack.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.valdanor.j.ofsjb7;
import com.valdanor.main.dyh8;

import app.jsbridge2.WebJsBridge;

/**
 * 页面 JS 桥的基类：在 WebJsBridge 之上，内部浏览器由子类选择，按地址切换主界面 Tab。
 */
public class dymfaxq3 extends WebJsBridge {

    public dymfaxq3(Activity activity) {
        super(activity);
    }

    public dymfaxq3(Activity activity, Fragment fragment) {
        super(activity, fragment);
    }

    // 打开内部浏览器时使用的页面
    public Class getCustomWebActivity() {
        // Override to open internal pages in a different activity; openInnerWeb reads this on
        // every call.
        return ofsjb7.class;
    }

    @Override
    @JavascriptInterface
    public void openInnerWeb(String url, String title) {
        openCustomWeb(url, title, getCustomWebActivity());
    }

    @JavascriptInterface
    public void switchTabByUrl(String url, String tabName) {
        // Runs through invokeWithActivity; an activity of any other type is ignored, with no error
        // reported back to the page.
        invokeWithActivity(activity -> {
            if (activity instanceof dyh8) {
                ((dyh8) activity).switchTab(tabName);
            }
        });
    }

    // 只有奖励页面的桥处理新人奖励
    @JavascriptInterface
    public void receiveNewcomerReward() {
    }
}
