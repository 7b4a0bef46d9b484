package app.ads2;

/**
 * One item of the "mine"/settings menu: title, action name (what a click opens), icon, the text on its right
 * and a subtitle (also imported as config.ConfigManager).
 */
public class ConfigManager {
    public String id;
    public String title;
    public String action;
    public int icon;
    public String moreText;
    public String subtitle;

    public ConfigManager(String title, String action, int icon, String moreText) {
        this.title = title;
        this.action = action;
        this.icon = icon;
        this.moreText = moreText;
    }

    public ConfigManager(String title, String action, int icon, String moreText, String subtitle) {
        this(title, action, icon, moreText);
        this.subtitle = subtitle;
    }
}
