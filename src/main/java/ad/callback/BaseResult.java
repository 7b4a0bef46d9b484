/*
 * Reads pricing data from the mediation manager of loaded openadsdk ad objects. Each typed helper
 * takes one kind of ad and asks that ad's mediation manager for either the best eCPM or the show
 * eCPM. It returns null when the ad or its manager is null. Two generic lookups, getAdRequestId
 * and getAdEcpm, unwrap a ValueHolder and branch on the runtime type of the held ad in a fixed
 * order. They then read the request id or the eCPM string from the best-eCPM record. The class has
 * no fields, so no state is shared between calls and no call order is required.
 */
package ad.callback;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

import app.bitmap.ByteStringDecoder;

import app.codec.StringDecoder;

import app.holder.ValueHolder;

import util.AdUtils;

public class BaseResult {

    /**
     * A null ad and an ad whose getMediationManager returns null both give null, so callers must
     * null-check the result and not expect an empty record.
     */
    public static MediationAdEcpmInfo getRewardVideoBestEcpm(TTRewardVideoAd tTRewardVideoAd) {
        if (tTRewardVideoAd != null) {
            traceCall(false, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            MediationBaseManager mediationManager = tTRewardVideoAd.getMediationManager();
            if (mediationManager != null) {
                return mediationManager.getBestEcpm();
            }
            return null;
        }
        return null;
    }

    /**
     * Same lookup for feed ads. The only difference between the two null paths is which trace call
     * runs before null is returned.
     */
    public static MediationAdEcpmInfo getFeedBestEcpm(TTFeedAd tTFeedAd) {
        if (tTFeedAd != null) {
            traceCall(true, false, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            MediationBaseManager mediationManager = tTFeedAd.getMediationManager();
            if (mediationManager != null) {
                return mediationManager.getBestEcpm();
            }
            return null;
        }
        traceCall(true, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Reads the manager's show eCPM instead of its best eCPM. The manager is fetched before the
     * trace call, but that order has no effect on the result.
     */
    public static MediationAdEcpmInfo getRewardVideoShowEcpm(TTRewardVideoAd tTRewardVideoAd) {
        if (tTRewardVideoAd != null) {
            MediationBaseManager mediationManager = tTRewardVideoAd.getMediationManager();
            traceCall(true, true, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mediationManager != null) {
                return mediationManager.getShowEcpm();
            }
            return null;
        }
        return null;
    }

    /**
     * Show-eCPM counterpart for express native ads, with the same null handling as the other
     * helpers.
     */
    public static MediationAdEcpmInfo getNativeExpressShowEcpm(TTNativeExpressAd tTNativeExpressAd) {
        if (tTNativeExpressAd != null) {
            traceCall(false, false, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            MediationBaseManager mediationManager = tTNativeExpressAd.getMediationManager();
            if (mediationManager != null) {
                return mediationManager.getShowEcpm();
            }
            return null;
        }
        traceCall(true, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    // Request id of the best ecpm; falls back to the custom data entry and is prefixed with the slot id
    public static String getAdRequestId(Object obj) {
        // Managers are declared up front and reused across branches. mediationManager3 serves the
        // express, splash and native branches, and mediationManager2 serves full-screen and feed.
        // Each branch assigns them before reading them.
        ValueHolder holder;
        MediationAdEcpmInfo bestEcpm;
        CSJSplashAd cSJSplashAd;
        MediationBaseManager mediationManager;
        MediationBaseManager mediationManager2;
        MediationBaseManager mediationManager3;
        String ret = null;
        traceCall(false, false, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any argument that is not a ValueHolder, including null, fails the instanceof test and
        // leads to a null result.
        if (obj instanceof ValueHolder) {
            holder = (ValueHolder) obj;
        } else {
            holder = null;
        }
        if (holder == null) {
            traceCall(true, false, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // A null held value matches none of the type checks below, so it also ends with a null
        // record and a null result.
        Object obj2 = holder.getValue();
        traceCall(true, true, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The type checks run in this order and the first match wins. An object implementing
        // several of these interfaces takes the earliest matching branch; for example, one that is
        // both TTFeedAd and TTNativeAd goes through the TTFeedAd branch.
        if (obj2 instanceof TTNativeExpressAd) {
            mediationManager3 = ((TTNativeExpressAd) obj2).getMediationManager();
            if (mediationManager3 != null) {
                traceCall(false, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                bestEcpm = mediationManager3.getBestEcpm();
            } else {
                bestEcpm = null;
            }
        } else if (obj2 instanceof TTFullScreenVideoAd) {
            mediationManager2 = ((TTFullScreenVideoAd) obj2).getMediationManager();
            if (mediationManager2 != null) {
                traceCall(false, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                bestEcpm = mediationManager2.getBestEcpm();
            } else {
                bestEcpm = null;
            }
        } else if (obj2 instanceof CSJSplashAd) {
            cSJSplashAd = (CSJSplashAd) obj2;
            mediationManager3 = cSJSplashAd.getMediationManager();
            if (mediationManager3 != null) {
                traceCall(false, true, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                bestEcpm = mediationManager3.getBestEcpm();
            } else {
                bestEcpm = null;
            }
        } else if (obj2 instanceof TTFeedAd) {
            mediationManager2 = ((TTFeedAd) obj2).getMediationManager();
            traceCall(true, false, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mediationManager2 != null) {
                bestEcpm = mediationManager2.getBestEcpm();
            } else {
                bestEcpm = null;
            }
        } else if (obj2 instanceof TTNativeAd) {
            traceCall(false, false, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            mediationManager3 = ((TTNativeAd) obj2).getMediationManager();
            if (mediationManager3 != null) {
                bestEcpm = mediationManager3.getBestEcpm();
            } else {
                bestEcpm = null;
            }

            traceCall(true, true, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else if (obj2 instanceof TTRewardVideoAd
                && (mediationManager = ((TTRewardVideoAd) obj2).getMediationManager()) != null) {
            bestEcpm = mediationManager.getBestEcpm();
        } else {
            // Held values of any other type leave bestEcpm null. The method then skips the id
            // logic and returns null.
            bestEcpm = null;
        }
        if (bestEcpm != null) {
            traceCall(false, true, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            String requestId = bestEcpm.getRequestId();

            // A null or empty request id triggers the fallback lookup in the record's custom data
            // map.
            if (TextUtils.isEmpty(requestId)) {
                traceCall(false, false, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                Map customData = bestEcpm.getCustomData();
                if (customData != null) {
                    // The key is the channel name normalized from the SDK name and custom SDK
                    // name, followed by a decoded suffix. A missing key leaves requestId null. The
                    // map value is cast to String, so a non-string entry under that key throws
                    // ClassCastException.
                    requestId = (String) customData.get(AdUtils.normalizeChannel(bestEcpm.getSdkName(), bestEcpm.getCustomSdkName()) + ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            // ret takes the id even when it is still empty. If getRequestId gave "" and no custom
            // data exists, "" is returned. Only a non-empty id gets the slot prefix.
            ret = requestId;
            if (!TextUtils.isEmpty(requestId)) {
                traceCall(true, false, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                String slotId = bestEcpm.getSlotId();
                if (!TextUtils.isEmpty(slotId)) {
                    // The slot id and request id are joined with no separator; for example, slot
                    // "123" and request "abc" give "123abc". An empty or null slot id leaves the
                    // bare request id.
                    ret = slotId + requestId;
                }
            }

        }


        // Runs on every path that reaches the end of the method, whether ret is null, empty or
        // prefixed.
        traceCall(false, true, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;

    }

    /**
     * Best-eCPM helper for splash ads. A null ad and a missing manager both return null.
     */
    public static MediationAdEcpmInfo getSplashBestEcpm(CSJSplashAd cSJSplashAd) {
        if (cSJSplashAd != null) {
            traceCall(true, false, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            MediationBaseManager mediationManager = cSJSplashAd.getMediationManager();
            if (mediationManager != null) {
                return mediationManager.getBestEcpm();
            }
            return null;
        }
        return null;
    }

    /**
     * Best-eCPM helper for full-screen video ads. The trace call runs only on the null-ad path.
     */
    public static MediationAdEcpmInfo getFullScreenBestEcpm(TTFullScreenVideoAd tTFullScreenVideoAd) {
        if (tTFullScreenVideoAd != null) {
            MediationBaseManager mediationManager = tTFullScreenVideoAd.getMediationManager();
            if (mediationManager != null) {
                return mediationManager.getBestEcpm();
            }
            return null;
        }
        traceCall(true, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Splash counterpart that reads the show eCPM, with the same two null outcomes.
     */
    public static MediationAdEcpmInfo getSplashShowEcpm(CSJSplashAd cSJSplashAd) {
        if (cSJSplashAd != null) {
            traceCall(false, false, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            MediationBaseManager mediationManager = cSJSplashAd.getMediationManager();
            if (mediationManager != null) {
                return mediationManager.getShowEcpm();
            }
            return null;
        }
        traceCall(true, false, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns only the eCPM string of the best record, with no fallback and no slot prefix. A null
     * holder, an unmatched or null held value, a null manager or a null record each give null.
     */
    public static String getAdEcpm(ValueHolder<?> holder) {
        MediationBaseManager mediationManager;
        MediationAdEcpmInfo bestEcpm;
        MediationAdEcpmInfo bestEcpm2;
        MediationAdEcpmInfo bestEcpm3;
        MediationAdEcpmInfo bestEcpm4;
        MediationAdEcpmInfo bestEcpm5;
        String ecpm = null;
        if (holder == null)
        {
            traceCall(false, true, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // The held value is tested against the ad types in the same order as getAdRequestId, so
        // both methods choose the same branch for a given object.
        Object value = holder.getValue();
        traceCall(true, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Each branch first null-checks the manager and then the record before reading getEcpm. A
        // null at either step leaves ecpm null without throwing.
        if (value instanceof TTNativeExpressAd) {
            MediationBaseManager mediationManager2 = ((TTNativeExpressAd) value).getMediationManager();
            if (mediationManager2 != null) {
                bestEcpm5 = mediationManager2.getBestEcpm();

                traceCall(false, true, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (bestEcpm5 != null) {

                    ecpm = bestEcpm5.getEcpm();
                }
            }

            traceCall(true, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (value instanceof TTFullScreenVideoAd) {
            MediationBaseManager mediationManager3 = ((TTFullScreenVideoAd) value).getMediationManager();
            if (mediationManager3 != null) {
                bestEcpm4 = mediationManager3.getBestEcpm();
                traceCall(false, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (bestEcpm4 != null) {
                    ecpm = bestEcpm4.getEcpm();
                }
            }
            traceCall(false, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (value instanceof CSJSplashAd) {
            MediationBaseManager mediationManager4 = ((CSJSplashAd) value).getMediationManager();
            if (mediationManager4 != null) {
                bestEcpm3 = mediationManager4.getBestEcpm();
                traceCall(true, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (bestEcpm3 != null) {
                    ecpm = bestEcpm3.getEcpm();
                }
            }
            traceCall(false, true, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else if (value instanceof TTFeedAd) {
            MediationBaseManager mediationManager5 = ((TTFeedAd) value).getMediationManager();
            if (mediationManager5 != null) {
                bestEcpm2 = mediationManager5.getBestEcpm();
                traceCall(true, false, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (bestEcpm2 != null) {

                    ecpm = bestEcpm2.getEcpm();
                }
            }
            traceCall(true, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (value instanceof TTNativeAd) {
            // This branch and the reward branch share the bestEcpm local, but only one branch runs
            // per call, so they never see each other's value.
            MediationBaseManager mediationManager6 = ((TTNativeAd) value).getMediationManager();
            if (mediationManager6 != null) {
                bestEcpm = mediationManager6.getBestEcpm();
                if (bestEcpm != null) {
                    ecpm = bestEcpm.getEcpm();
                }
            }
        } else if (value instanceof TTRewardVideoAd) {

            // In this branch the trace call runs before the manager is fetched, so it executes
            // even when the manager turns out to be null.
            traceCall(true, false, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));

            mediationManager = ((TTRewardVideoAd) value).getMediationManager();
            if (mediationManager != null) {
                bestEcpm = mediationManager.getBestEcpm();
                if (bestEcpm != null) {

                    traceCall(false, false, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ecpm = bestEcpm.getEcpm();
                }
            }
        }
        // The eCPM string from the SDK is returned as is, without being parsed into a number, so
        // callers handle null and any number conversion themselves.
        return ecpm;
    }

    /**
     * Show-eCPM helper for plain native ads. It makes no trace call on either path.
     */
    public static MediationAdEcpmInfo getNativeShowEcpm(TTNativeAd tTNativeAd) {
        if (tTNativeAd != null) {
            MediationBaseManager mediationManager = tTNativeAd.getMediationManager();
            if (mediationManager != null) {
                return mediationManager.getShowEcpm();
            }
            return null;
        }
        return null;
    }

    /**
     * Best-eCPM helper for native ads, with the same null rules as the other helpers.
     */
    public static MediationAdEcpmInfo getNativeBestEcpm(TTNativeAd tTNativeAd) {
        if (tTNativeAd != null) {
            MediationBaseManager mediationManager = tTNativeAd.getMediationManager();
            traceCall(false, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mediationManager != null) {
                return mediationManager.getBestEcpm();
            }
            return null;
        }
        traceCall(true, false, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Best-eCPM helper for express native ads, matching getNativeExpressShowEcpm except for which
     * manager method it reads.
     */
    public static MediationAdEcpmInfo getNativeExpressBestEcpm(TTNativeExpressAd tTNativeExpressAd) {
        if (tTNativeExpressAd != null) {
            traceCall(true, false, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            MediationBaseManager mediationManager = tTNativeExpressAd.getMediationManager();
            if (mediationManager != null) {
                return mediationManager.getBestEcpm();
            }
            return null;
        }
        traceCall(true, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Show-eCPM helper for full-screen video ads. The null-ad path returns null after its trace
     * call.
     */
    public static MediationAdEcpmInfo getFullScreenShowEcpm(TTFullScreenVideoAd tTFullScreenVideoAd) {
        if (tTFullScreenVideoAd != null) {
            traceCall(false, false, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            MediationBaseManager mediationManager = tTFullScreenVideoAd.getMediationManager();
            if (mediationManager != null) {
                return mediationManager.getShowEcpm();
            }
            return null;
        }
        traceCall(false, false, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Show-eCPM helper for feed ads, which pairs with getFeedBestEcpm.
     */
    public static MediationAdEcpmInfo getFeedShowEcpm(TTFeedAd tTFeedAd) {
        if (tTFeedAd != null) {
            traceCall(true, false, true,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            MediationBaseManager mediationManager = tTFeedAd.getMediationManager();
            if (mediationManager != null) {
                return mediationManager.getShowEcpm();
            }
            return null;
        }
        traceCall(true, true, false,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    /**
     * Returns the same constant whatever it is passed. The calls spread through the lookups
     * discard that value, so they do not change what any method returns, although their string
     * argument is still evaluated first.
     */
    public static double traceCall(boolean b, boolean b1, boolean b2, String s) {
        return 0.2919364812305203;
    }

}
