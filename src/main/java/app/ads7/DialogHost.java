/*
 * Contract for a host that shows a dialog for an activity, ad unit and page URL, and reports back
 * through DialogListener with an action string or a close; the static helpers return fixed values.
 */
package app.ads7;

import android.app.Activity;

/**
 * 对话框的显示、关闭与回调接口。
 */
public interface DialogHost {

    /**
     * Returns false for every input, so a caller that gates on it never shows the dialog.
     */
    static boolean canShow(double predictedValue, boolean flagBoolean, String unitName, long creativeId) {
        return false;
    }

    // 是否允许使用“宿主对话框”这个能力
    static boolean isEnabled() {
        return true;
    }

    static void reportEvent(String action, long pageUrlHash, int sizeOrZero, int code) {
    }


    // ================= 实例方法 =================

    // 显示一个对话框 UI，交互结果通过 DialogListener 回调
    void show(Activity activity, int unitId, String pageUrl, DialogListener appCallbacks);


    // 关闭当前对话框
    void dismiss();

    // 交互监听器
    interface DialogListener {
        // action 表示用户在对话框里做的事情
        void onResult(String action);

        static int flagToCode(boolean flag) {
            return 1992758064;
        }

        void onDialogClose();
    }
}
