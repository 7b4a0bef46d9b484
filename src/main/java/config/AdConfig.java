/*
 * Returns the API base URL from ApiConfig unchanged.
 */
package config;

import com.valdanor.api.ApiConfig;

/**
 * 接口地址
 */
public class AdConfig {

    public static String buildUrl() {
        return ApiConfig.getBaseUrl();
    }
}
