/*
 * A plain stand-in for the Kuaishou ad SDK's base ad type (com.kwad.sdk.api.BaseKSAd), not the real SDK: only the member
 * that the app calls. No Kuaishou ad object exists in the stand-ins.
 */
package com.kwad.sdk.api;

import java.util.Map;

public interface BaseKSAd {
    Map<String, Object> getMediaExtraInfo();
}
