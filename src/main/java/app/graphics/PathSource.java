package app.graphics;

/**
 * 提供绘制内容的来源
 */
public interface PathSource {
}
