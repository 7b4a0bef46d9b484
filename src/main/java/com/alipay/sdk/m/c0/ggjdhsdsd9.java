/*
 * Builds a help URL from the web page base URL, a decoded path segment and the numeric type. It
 * opens the URL through NavigationHelper with a second decoded string.
 */
package com.alipay.sdk.m.c0;

import android.app.Activity;

import com.valdanor.api.ApiConfig;

import ByteStrings.StringDecoder;
import app.route.NavigationHelper;

/**
 * 帮助页：按类型打开帮助网页。
 */
public class ggjdhsdsd9 {

    public static void open(Activity activity, int type) {
        String url = ApiConfig.getWebPageBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + type;
        NavigationHelper.openMainPage(activity, url, null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
