/*
 * Immutable pair of a page's relative URL and the JavaScript to run in that page.
 */
package com.elravo.logger;

/**
 * 要在网页 Tab 里执行的 JS：页面的相对地址（为空时交给第一个网页 Tab）和脚本。
 */
public class dlqifg1 {

    public final String relativeUrl;
    public final String javaScript;

    public dlqifg1(String relativeUrl, String javaScript) {
        this.relativeUrl = relativeUrl;
        this.javaScript = javaScript;
    }
}
