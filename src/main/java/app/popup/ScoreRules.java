package app.popup;

/**
 * 网页消息处理者：其中带 JavascriptInterface 注解的方法可被网页通过 JsBridge 调用。
 */
public interface ScoreRules {
}
