/*
 * Builds the short-video page URL from the web base URL, a decoded path piece and fromTask
 * appended as "true" or "false", and opens it through NavigationHelper.
 */
package com.elravo.external.utdid.ta.utdid2;

import android.app.Activity;

import com.valdanor.api.ApiConfig;

import ByteStrings.StringDecoder;
import app.route.NavigationHelper;

/**
 * 短视频页：打开短视频网页，fromTask 表示是否从任务进入。
 */
public class savm8 {

    public static void open(Activity activity, boolean fromTask) {
        String url = ApiConfig.getWebPageBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fromTask;
        NavigationHelper.openMainPage(activity, url, null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
