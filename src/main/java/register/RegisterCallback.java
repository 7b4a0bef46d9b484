/*
 * Asynchronous read of the user's registration info; the listener receives it, or null on failure.
 */
package register;

import androidx.constraintlayout.motion.widget.tdjubkb2;

/**
 * 读取用户注册信息（含弹窗、推广等配置）
 */
public interface RegisterCallback {

    void load(Listener listener);

    interface Listener {
        /**
         * @param registerInfo 读取失败时为 null
         */
        void deliver(tdjubkb2 registerInfo);
    }
}
