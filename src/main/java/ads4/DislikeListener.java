/*
 * Callback contract for a custom dislike popup's show, close and reason-chosen events;
 * getDismissDelay returns a fixed float.
 */
package ads4;

/**
 * 自定义dislike弹框回调
 */

public interface DislikeListener {

    static float getDismissDelay() {
        return 0.066361725f;
    }

    /**
     * 弹窗展示
     */
    void onDislikeWindowShow();

    /**
     * 弹窗关闭
     */
    void onDislikeWindowClose();

    /**
     * 选择的原因
     * @param index 选择的原因的下标
     */
    void onDislikeItemClick(int index, String fromCustomView);
}
