/*
 * Blocks while the lifecycle returned by mxrl0.ᇁ() is at least STARTED. The constructor calls ᇁ()
 * once beforehand.
 */
package app.ads5;

import androidx.lifecycle.Lifecycle;

import com.elravo.adn.huichuan.view.feed.windowcarousel.mxrl0;

/**
 * 应用在前台时，不再从外部弹出推广
 */
public class AdBarrelChecker {

    public AdBarrelChecker() {
        // 初始化时即开始跟踪前后台
        mxrl0.ᇁ();
    }

    public boolean isBlocked() {
        return mxrl0.ᇁ().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
