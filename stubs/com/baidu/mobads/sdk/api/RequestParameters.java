/*
 * A plain stand-in for the Baidu ad SDK's request parameters (com.baidu.mobads.sdk.api.RequestParameters), not the real
 * SDK: only the builder member that the app calls.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {

    private final Map<String, String> custExt;

    private RequestParameters(Builder builder) {
        this.custExt = new HashMap<>(builder.custExt);
    }

    public Map<String, String> getCustExt() {
        return custExt;
    }

    public static class Builder {
        private final Map<String, String> custExt = new HashMap<>();

        public Builder addCustExt(String key, String value) {
            custExt.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
