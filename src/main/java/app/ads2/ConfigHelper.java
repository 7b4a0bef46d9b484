/*
 * Reads the remote configuration's ft switch from the AdManager singleton.
 */
package app.ads2;

import ad.sdk.AdManager;

/**
 * 远程配置里的开关。
 */
public class ConfigHelper {

    /**
     * 远程配置开启了完整功能（ft 开关）
     */
    public static boolean isRemoteFlagB() {
        return AdManager.getInstance().isFtEnabled();
    }
}
