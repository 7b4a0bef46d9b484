/*
 * Chained options for opening a web page. Each setter returns this, and toString serialises the
 * page settings as JSON with url at the top and nested toolbar, statusbar and buttonInfo objects.
 * selfActivity and bottomTabName are read only through getters and never appear in that JSON.
 */
package androidx.constraintlayout.core;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开网页的参数：地址、承载的 Activity、底部 Tab 名，以及页面配置（标题栏、状态栏、按钮）。
 * toString() 给出页面配置的 JSON，网页容器按 rfc0 解析。
 */
public class lhdhsxr5 {

    private String url;
    private String title;
    private String toolbarBgColor;
    private String bottomTabName;
    private Class<? extends Activity> selfActivity;
    private boolean transparentStatusbar;
    /**
     * The defaults leave back, refresh and pull-to-refresh on and close off, so a bare instance
     * still shows a back button and allows refreshing.
     */
    private boolean hasBack = true;
    private boolean hasClose;
    private boolean hasRefresh = true;
    private boolean supportPullToRefresh = true;

    public String getUrl() {
        return url;
    }

    public lhdhsxr5 setUrl(String url) {
        this.url = url;
        return this;
    }

    public lhdhsxr5 setTitle(String title) {
        this.title = title;
        return this;
    }

    public lhdhsxr5 setToolbarBgColor(String toolbarBgColor) {
        this.toolbarBgColor = toolbarBgColor;
        return this;
    }

    public String getBottomTabName() {
        return bottomTabName;
    }


    public Class<? extends Activity> getSelfActivity() {
        return selfActivity;
    }

    public lhdhsxr5 setSelfActivity(Class<? extends Activity> selfActivity) {
        this.selfActivity = selfActivity;
        return this;
    }

    public lhdhsxr5 setTransparentStatusbar(boolean transparentStatusbar) {
        this.transparentStatusbar = transparentStatusbar;
        return this;
    }

    public lhdhsxr5 setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
        return this;
    }

    public lhdhsxr5 setHasClose(boolean hasClose) {
        this.hasClose = hasClose;
        return this;
    }

    public lhdhsxr5 setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
        return this;
    }

    public lhdhsxr5 setSupportPullToRefresh(boolean supportPullToRefresh) {
        this.supportPullToRefresh = supportPullToRefresh;
        return this;
    }

    @Override
    public String toString() {
        // JSONObject.put with a null value removes the key, so an unset url, title or color is
        // simply absent. With only setUrl("x"), the result is
        // {"url":"x","toolbar":{},"statusbar":{"penetrable":false},"buttonInfo":{"hasBack":true,"hasClose":false,"hasRefresh":true,"pullToRefresh":true}}.
        JSONObject json = new JSONObject();
        try {
            JSONObject toolbar = new JSONObject();
            toolbar.put("title", title);
            toolbar.put("toolbarBgColor", toolbarBgColor);
            JSONObject statusbar = new JSONObject();
            statusbar.put("penetrable", transparentStatusbar);
            JSONObject buttonInfo = new JSONObject();
            buttonInfo.put("hasBack", hasBack);
            buttonInfo.put("hasClose", hasClose);
            buttonInfo.put("hasRefresh", hasRefresh);
            buttonInfo.put("pullToRefresh", supportPullToRefresh);
            json.put("url", url);
            json.put("toolbar", toolbar);
            json.put("statusbar", statusbar);
            json.put("buttonInfo", buttonInfo);
        } catch (JSONException ignore) {
        }
        // JSONException arises only from non-finite numbers, and nothing put here is a number, so
        // the complete object is returned.
        return json.toString();
    }
}
