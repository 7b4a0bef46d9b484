/*
 * A plain stand-in for the Alibaba Cloud fusion-auth SDK's half-way check answer
 * (com.alicom.fusion.auth.HalfWayVerifyResult), not the real SDK.
 */
package com.alicom.fusion.auth;

public interface HalfWayVerifyResult {

    void verifyResult(boolean passed);
}
