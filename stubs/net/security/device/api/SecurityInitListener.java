/*
 * A plain stand-in for the Alibaba device-risk SDK's init callback (net.security.device.api.SecurityInitListener), not
 * the real SDK. SecurityDevice answers 10000 (success) for a non-empty app key and 10001 otherwise.
 */
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
