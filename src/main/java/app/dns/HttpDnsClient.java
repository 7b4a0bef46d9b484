package app.dns;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HTTPDNSResult;
import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.alibaba.sdk.android.httpdns.RequestIpType;

import ad.sdk.AdManager;

/**
 * Resolves hosts through the HTTPDNS service of the app's account (its app id); setEnabled turns the service's log on.
 */
public class HttpDnsClient {

    private static volatile boolean logEnabled;

    public static void setEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static HTTPDNSResult resolve(Context context, String host) {
        HttpDnsService service = HttpDns.getService(context.getApplicationContext(), AdManager.getInstance().getAppId());
        service.setLogEnabled(logEnabled);
        return service.getHttpDnsResultForHostSync(host, RequestIpType.both);
    }
}
