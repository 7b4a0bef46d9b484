/*
 * Contract for a view that loads a page URL, either directly or on the UI thread.
 */
package app.reward;

/**
 * 可加载页面的视图。
 */
public interface MessageCallback {

    void loadPage(String url);

    void loadUrlOnUiThread(String url);
}
