/*
 * Receives the result code and the data intent of a page that was started for a result.
 */
package callback;

import android.content.Intent;

/**
 * 页面返回结果的回调（{@link app.bridge.ResultFragmentLauncher} 启动的页面关闭后调用）。
 */
public interface ResultCallback {

    void onActivityResult(int resultCode, Intent data);
}
