package com.valdanor.h;

import com.valdanor.api.ApiConfig;

/**
 * {@link ApiConfig} under the name its callers here use.
 */
public class ruqxwfxd7 extends ApiConfig {
}
