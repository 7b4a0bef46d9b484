package androidx.constraintlayout.utils.widget;

import com.valdanor.f0.xdjrdrydfw4;

/**
 * Set-up of the Alipay authorisation module: the app id it signs for and the loader that reaches the backend.
 */
public class qevea8 {
    private final String appId;
    private final xdjrdrydfw4 qfqNetworkLoader;

    public qevea8(String appId, xdjrdrydfw4 qfqNetworkLoader) {
        this.appId = appId;
        this.qfqNetworkLoader = qfqNetworkLoader;
    }

    public String getAppId() {
        return appId;
    }

    public xdjrdrydfw4 getQfqNetworkLoader() {
        return qfqNetworkLoader;
    }
}
