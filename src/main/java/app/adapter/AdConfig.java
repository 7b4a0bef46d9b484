/*
 * Compile-time adapter constants; with DEBUG false, the debug logging guarded by it never runs.
 */
package app.adapter;

public final class AdConfig {

    public static final String ADAPTER_NAME = "vip.sdk.bd_adapter";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
    public static final String VERSION = "3.0.5";
}
