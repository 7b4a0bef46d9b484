/*
 * A plain stand-in for the Alibaba Cloud fusion-auth SDK's token (com.alicom.fusion.auth.token.AlicomFusionAuthToken),
 * not the real SDK.
 */
package com.alicom.fusion.auth.token;

public class AlicomFusionAuthToken {

    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
