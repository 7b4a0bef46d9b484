package callback;

import app.config3.VideoShowListener;

/**
 * 激励广告回调：结果（是否看完、来源），与 VideoShowListener 同形。
 */
public interface BaseCallback extends VideoShowListener {
}
