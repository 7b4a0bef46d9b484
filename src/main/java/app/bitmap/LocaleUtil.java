package app.bitmap;

import android.content.Context;
import android.text.TextUtils;

import com.valdanor.api.ApiConfig;

import app.ads10.RemoteConfig;

/**
 * The gateway URL that device reports are sent to: the report settings' server URL, else the app's API base URL.
 */
public class LocaleUtil {

    public static String getLocale(Context context) {
        String url = RemoteConfig.getInstance().getServerUrl();
        return TextUtils.isEmpty(url) ? ApiConfig.getBaseUrl() : url;
    }
}
