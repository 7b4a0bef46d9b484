package app.config;

/**
 * 加载完成的配置
 */
public class ConfigData {
}
