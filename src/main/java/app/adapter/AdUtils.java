/*
 * Small Android helpers for screen width and dp-to-pixel conversion. Also copies Baidu-specific
 * entries from a mediation ad slot's extras into a Baidu request builder.
 */
package app.adapter;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.Map;

public class AdUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    // 将 extra 中的 baidu 配置写入到百度 customExt
    public static void addBaiduExtras(AdSlot adSlot, RequestParameters.Builder requestBuilder) {
        // A null slot or builder leaves the builder unchanged.
        if (adSlot == null || requestBuilder == null) {
            return;
        }
        Map<String, Object> gmExtras = adSlot.getMediationAdSlot().getExtraObject();
        if (gmExtras != null) {
            // Any failure is swallowed, such as a non-String key or value in the nested map. The
            // request then proceeds with whatever entries were added before the failure.
            try {
                Object obj = gmExtras.get("baidu");
                if (obj instanceof Map) {
                    Map<String,String> map = (Map<String,String>)obj;
                    for(String k : map.keySet()) {
                        requestBuilder.addCustExt(k, map.get(k));
                    }
                }
            } catch (Throwable e) {}
        }
    }
}
