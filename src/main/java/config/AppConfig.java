package config;

import com.valdanor.api.ApiConfig;

/**
 * {@link ApiConfig} under the name its callers here use.
 */
public class AppConfig extends ApiConfig {
}
