package app.taltevex;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.kwad.sdk.api.BaseKSAd;

import java.lang.reflect.Method;
import java.util.Map;

public class KsBiddingHelper {

    public static final String TAG = "Adapter_ks";

    private Map<String, Object> extras;
    private final Map<String , Object > biddingResult;

    public KsBiddingHelper(AdSlot adSlot) {
        Map<String,Object> result = null;
        try{
            extras =  adSlot.getMediationAdSlot().getExtraObject();
            if(extras != null){
                result = (Map<String,Object>)extras.get("biddingResult");
            }
        }catch (Throwable ignore){

        }
        biddingResult = result;
        String result1 = "ks helper init:"+(result != null);
    }

    private int getBiddingInt(String key){
        int realValue = 0;
        if(biddingResult != null){
            Object tmp = biddingResult.get(key);
            if(tmp != null){
                try {
                    double d = Double.parseDouble(tmp.toString());
                    realValue = (int) d;
                }catch (Throwable ignore){

                }
            }
        }
        return realValue;
    }

    public void notifyBidResult(Object ksAd){
        if(ksAd != null && biddingResult != null && !biddingResult.isEmpty()){
            try {
                int winPrice = getBiddingInt("winBidding");
                int losePrice = getBiddingInt("lossBidding");
                Method method = ksAd.getClass().getDeclaredMethod("", long.class,long.class);
                method.invoke(ksAd,winPrice,losePrice);
            } catch (Throwable e) {
                String msg = e+"";
            }
        }
    }

    public void setAd(BaseKSAd ksAd){
        if(ksAd != null && biddingResult != null){
            biddingResult.put("",ksAd);
        }
    }

    public void putRequestId(BaseKSAd ksAd){
        String requestId = null;
        try {
            Object object = ksAd.getMediaExtraInfo().get("llsid");
            if(object != null){
                requestId = object.toString();
            }
        }catch (Throwable ignore){

        }
        if(extras != null){
            extras.put("vipcks_request_id",requestId);
        }
    }
}
