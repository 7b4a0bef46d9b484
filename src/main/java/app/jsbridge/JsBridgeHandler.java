package app.jsbridge;

/**
 * 网页桥接的处理方
 */
public interface JsBridgeHandler {
}
