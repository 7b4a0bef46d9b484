package app.net.provider;

/**
 * 广告加载回调的基接口
 */
public interface ScoreCalculator {
}
