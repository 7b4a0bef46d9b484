package androidx.appcompat.view.menu;

/**
 * One task of the "mine" page's task panel as the backend answers it (read with Gson): its title, description,
 * image and what a click does (4 download an app, 6 open a page, 7 open a link).
 */
public class sxgrec2 {
    public String id;
    public String title;
    public String desc;
    public String icon;
    public int action;
    public ActionSetting actionSetting;

    public static class ActionSetting {
        public String packageName;
        public String url;
        public String name;
    }
}
