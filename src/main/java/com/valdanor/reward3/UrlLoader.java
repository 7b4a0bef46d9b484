/*
 * Two methods, each given a page address; implementations decide how loading proceeds.
 */
package com.valdanor.reward3;

/**
 * 可加载页面的视图。
 */
public interface UrlLoader {

    void loadPage(String url);

    void postLoadUrl(String url);
}
