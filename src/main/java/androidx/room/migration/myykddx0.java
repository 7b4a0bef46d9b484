/*
 * Builds H5 page parameters through a fluent Builder. The nested status-bar, toolbar and button
 * objects mirror the layout of rfc0, so this object's JSON form can be read back as rfc0. Only the
 * builder writes the fields, and only url and title can be read directly.
 */
package androidx.room.migration;

/**
 * 打开 H5 Activity 的页面参数；以 JSON 传给页面，字段与页面配置 rfc0 相同。
 */
public class myykddx0 {

    private String url;
    private int orientation;
    private int toolbarStatus;
    /**
     * The nested objects are created up front and are final, so the builder setters can write into
     * them without null checks.
     */
    private final Statusbar statusbar = new Statusbar();
    private final Toolbar toolbar = new Toolbar();
    private final ButtonInfo buttonInfo = new ButtonInfo();

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return toolbar.title;
    }

    public static class Builder {
        /**
         * The builder writes into a single instance, and build returns that same object. A setter
         * called after build still changes the built object, and calling build twice gives the
         * same instance.
         */
        private final myykddx0 config = new myykddx0();

        public Builder title(String title) {
            config.toolbar.title = title;
            return this;
        }

        public Builder url(String url) {
            config.url = url;
            return this;
        }

        public Builder orientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder hasRefresh(boolean hasRefresh) {
            config.buttonInfo.hasRefresh = hasRefresh;
            return this;
        }

        public Builder hasBack(boolean hasBack) {
            config.buttonInfo.hasBack = hasBack;
            return this;
        }

        public Builder hasClose(boolean hasClose) {
            config.buttonInfo.hasClose = hasClose;
            return this;
        }

        public Builder toolbarStatus(int toolbarStatus) {
            config.toolbarStatus = toolbarStatus;
            return this;
        }

        public Builder statusBarColor(String color) {
            config.statusbar.statusbarColor = color;
            return this;
        }

        public myykddx0 build() {
            return config;
        }
    }

    /**
     * These classes hold only the fields the builder sets. rfc0's other fields stay absent from
     * the JSON and read as false or null there.
     */
    static class Statusbar {
        String statusbarColor;
    }

    static class Toolbar {
        String title;
    }

    static class ButtonInfo {
        boolean hasBack;
        boolean hasClose;
        boolean hasRefresh;
    }
}
