package bridgehandler;

import app.popup.ScoreRules;

/**
 * 网页容器默认注册的消息处理者。
 */
public class DefaultBridgeHandler implements ScoreRules {
}
