/*
 * A plain stand-in for the TopOn (AnyThink) ad SDK (com.anythink), not the real SDK: only the members that the app
 * calls. Loads answer on the main looper with a stand-in ad; showing it fires the show, reward (reward video only) and
 * close callbacks in order. Error path: a load fails through the listener's own fail callback (AdError) when ATSDK.init
 * has not run with an app id, or when the placement id is empty.
 */
package com.anythink.core.api;

public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return "code[" + code + "], desc[" + desc + "]";
    }
}
