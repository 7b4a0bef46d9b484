/*
 * Contract for gathering information about a given View into a String-keyed map.
 */
package app.ads8;

import android.view.View;

import java.util.Map;

public interface ViewDataCollector {

    /**
     * 获取指定 view 的相关信息
     */
    Map<String, Object> collectViewInfo(View view);
}
