/*
 * A single callback that takes the switch result as one boolean.
 */
package ui.floating;

/**
 * 服务端截屏开关的结果
 */
public interface SettingsSource {

    void onToggle(boolean enabled);
}
