/*
 * Reads a bidding-result map passed through the ad slot's mediation extras and reports the outcome
 * to a Baidu ad object. The constructor captures the extras map and its nested "biddingResult"
 * entry. reportBidding then acts at most once per helper. On a win, it builds an ordered parameter
 * map and passes it to the ad's biddingSuccess method by reflection. setRequestId writes into the
 * same extras map captured at construction.
 */
package app.adapter;

import android.util.Log;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.bytedance.sdk.openadsdk.AdSlot;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 对接百度sdk需要
 */
public class BiddingHelper {

    public static final String TAG = "Adapter_bd";

    private Map<String, Object> extras = null;

    /**
     * Set on the first reportBidding call that passes the null checks, so any later call returns
     * at once.
     */
    private boolean biddingDone = false;

    private final Map<String, Object> biddingResult;

    public BiddingHelper(AdSlot adSlot) {
        Map tmp = null;
        try {
            extras = adSlot.getMediationAdSlot().getExtraObject();
            // Failures such as a non-map entry leave biddingResult null, which turns reportBidding
            // into a no-op.
            tmp = extras != null ? (Map<String, Object>) extras.get("biddingResult") : null;
        } catch (Throwable e) { }
        biddingResult = tmp;
        if (AdConfig.DEBUG) {
            Log.d(BiddingHelper.TAG, "bd helper init:" + (biddingResult != null));
        }
    }

    /** 通知广告竞价择优成功，上报竞胜方价格等竞价参与数据 */
    private void notifyBiddingSuccess(Object ad, LinkedHashMap<String, Object> map) {
        try {
            // getDeclaredMethod only finds a biddingSuccess(LinkedHashMap, BiddingListener)
            // declared on the ad's own class, not an inherited one. If the method is absent or
            // throws, the report is silently dropped.
            Method method = ad.getClass().getDeclaredMethod("biddingSuccess",
                        new Class[]{LinkedHashMap.class, BiddingListener.class});
            method.invoke(ad, map, (BiddingListener) (rtbWin, msg, lossInfo) -> {
                // 竞价结果回调无需处理
            });
        } catch (Throwable e) {
        }
    }

    // 竞胜方code
    private int getPlatformCode() {
        Object platform = biddingResult.get("");
        if (platform == null) {
            return 0;
        }
        // Maps the winning platform's name to a numeric code; for example, "ylh" gives 2, an
        // unknown name gives 10, and a missing entry gives 0.
        switch (platform.toString()) {
            case "gdt":
            case "ylh":
                return 2;
            case "csj":
            case "pangle":
                return 1;
            case "ks":
            case "vipcks":
                return 3;
            case "vipc":
                return 5;
            case "bd":
                return 9;
            case "sg":
                return 4;
            default: return 10;
        }
    }

    private int getPriceFromResult(String key) {
        Object result = biddingResult.get(key);
        if (result != null) {
            try {
                // Parses the value as a float and truncates it; for example, "12.9" gives 12, and
                // an unparsable or missing value gives 0.
                return (int) Float.parseFloat(result.toString());
            } catch (Throwable e) {}
        }
        return 0;
    }

    /**
     * 上报广告竞价结果
     * @param ad 百度广告
     * @param result true - 本次竞价胜出 false - 本次竞价失败
     */
    public void reportBidding(Object ad, boolean result) {
        if (ad == null || biddingResult == null || biddingDone) {
            return;
        }
        // Marked done before the win/loss branch, so a loss or a missing winBidding price also
        // uses up the single report.
        biddingDone = true;
        if (!result) {
            biddingResult.put("", ad);
            return;
        }
        Object price = biddingResult.get("winBidding");
        if (price == null) {
            return;
        }

        int platformCode = getPlatformCode();
        LinkedHashMap<String, Object> jsonObject = new LinkedHashMap<>();

        jsonObject.put("", platformCode);
        // Uses the loss bid price when it is positive, and otherwise falls back to the winning
        // price.
        int value = getPriceFromResult("lossBidding");
        if (value > 0) {
            jsonObject.put("", value);
        } else {
            jsonObject.put("", getPriceFromResult("winBidding"));
        }
        // 胜出广告缓存时间
        jsonObject.put("ad_time", biddingResult.get("biddingTime"));

        try {
            Object lossBiddingType = biddingResult.get("lossBiddingType");
            if (lossBiddingType != null) {
                // The cast needs an Integer; any other type throws, the exception is ignored, and
                // no loss-type entry is added.
                if ((int)lossBiddingType == 0) {
                    jsonObject.put("", 1);
                } else {
                    jsonObject.put("", 3);
                }
            }
        } catch (Throwable e) {}

        notifyBiddingSuccess(ad, jsonObject);
    }

    public void setRequestId(String requestId) {
        // Does nothing when the constructor could not read the slot's extras.
        if (extras != null) {
            extras.put("bd_request_id", requestId);
        }
    }
}
