/*
 * A plain stand-in for the Alibaba device-risk SDK's token (net.security.device.api.SecurityToken), not the real SDK:
 * the code and token fields that the app reads.
 */
package net.security.device.api;

public class SecurityToken {

    public int code;
    public String token;

    public SecurityToken(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
