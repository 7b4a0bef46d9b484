/*
 * Contract for opening a page or a link from a given activity.
 */
package page;

import android.app.Activity;

/**
 * 打开网页的入口。
 */
public interface PageOpener {

    void openPage(Activity source, String pageUrl, boolean isSecondary);

    void openLink(Activity source, String linkUrl);
}
