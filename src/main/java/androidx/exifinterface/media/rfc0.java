/*
 * Page configuration for the web container, filled by a JSON reader that matches field names; it
 * has only getters. The top-level fields hold the URL, orientation and toolbar status. Three
 * nested objects group the status-bar, title-bar and button settings. Each nested object is null
 * when the JSON leaves out its block.
 */
package androidx.exifinterface.media;

/**
 * 网页容器的页面配置（由 JSON 解析）：状态栏、标题栏和按钮。
 */
public class rfc0 {

    private String url;
    /**
     * orientation and toolbarStatus are raw ints and are 0 when absent.
     */
    private int orientation;
    private int toolbarStatus;
    private Statusbar statusbar;
    private Toolbar toolbar;
    private ButtonInfo buttonInfo;

    public String getUrl() {
        return url;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public Statusbar getStatusbar() {
        return statusbar;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public static class Statusbar {
        /**
         * The nested fields are package-private with getters only; a value missing from the JSON
         * reads as false or null.
         */
        boolean dark;
        boolean penetrable;
        String statusbarColor;

        public boolean isDark() {
            return dark;
        }

        public boolean isPenetrable() {
            return penetrable;
        }

        public String getStatusbarColor() {
            return statusbarColor;
        }
    }

    public static class Toolbar {
        String title;
        String toolbarBgColor;

        public String getTitle() {
            return title;
        }

        public String getToolbarBgColor() {
            return toolbarBgColor;
        }
    }

    public static class ButtonInfo {
        boolean hasBack;
        boolean hasClose;
        boolean hasRefresh;
        boolean pullToRefresh;
        boolean hasInterceptBackBtn;

        public boolean isHasBack() {
            return hasBack;
        }

        public boolean isHasClose() {
            return hasClose;
        }

        public boolean isHasRefresh() {
            return hasRefresh;
        }

        /**
         * Reads pullToRefresh; unlike its siblings, this getter drops the isHas prefix.
         */
        public boolean hasPullToRefresh() {
            return pullToRefresh;
        }

        public boolean isHasInterceptBackBtn() {
            return hasInterceptBackBtn;
        }
    }
}
