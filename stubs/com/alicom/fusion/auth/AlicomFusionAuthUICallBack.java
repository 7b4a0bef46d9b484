/*
 * A plain stand-in for the Alibaba Cloud fusion-auth SDK's UI customisation callback
 * (com.alicom.fusion.auth.AlicomFusionAuthUICallBack), not the real SDK: the app passes none.
 */
package com.alicom.fusion.auth;

public interface AlicomFusionAuthUICallBack {
}
