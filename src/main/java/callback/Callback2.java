/*
 * Callback through which the bridge hands a result map back to the page.
 */
package callback;

import java.util.Map;

/**
 * JS 桥的回调：把结果回传给网页。
 */
public interface Callback2 {

    void call(Map data);
}
