package app.ads5;

import com.valdanor.api.ApiConfig;

/**
 * {@link ApiConfig} under the name its callers here use.
 */
public class ServerUrls extends ApiConfig {
}
