/*
 * Serializable holder for a web page's address, its title and its JSON page configuration.
 */
package androidx.core.accessibilityservice;

import java.io.Serializable;

/**
 * 打开网页的参数实体：地址、标题和页面配置（JSON）。
 */
public class kknsf7 implements Serializable {
    public String url;
    public String title;
    public String config;
}
