/*
 * Holds the configuration of one bottom tab, filled by a reader that matches field names. It has
 * getters and a few setters. The name picks the module that builds the tab's page. The other
 * fields hold the page address, title, icons, colours, display flags and extra values.
 */
package androidx.core.database.sqlite;

import java.util.Map;

/**
 * 底部 Tab 的配置项：名称决定由哪个模块创建页面，其余为页面地址、标题、图标、颜色与扩展参数。
 */
public class xthty5 {

    private String name;
    private String url;
    private String title;
    private String normalImg;
    private String selectedImg;
    private String normalColor;
    private String selectedColor;
    /** 1：点击只触发动作，不切换页面 */
    private int action;
    /**
     * The boolean flags are false and action is 0 when the source leaves them out.
     */
    private boolean protruding;
    private boolean showTabDot;
    private boolean useIconTint;
    private boolean darkTheme;
    /**
     * Free-form extra values; null when the source has none.
     */
    private Map<String, Object> ext;
    /**
     * Transient, so serializers skip it; it holds a value set at runtime only, through setTmpPos.
     */
    private transient int tmpPos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getNormalImg() {
        return normalImg;
    }

    public String getSelectedImg() {
        return selectedImg;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public int getAction() {
        return action;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public boolean isShowTabDot() {
        return showTabDot;
    }

    public boolean isUseIconTint() {
        return useIconTint;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public int getTmpPos() {
        return tmpPos;
    }

    public void setTmpPos(int tmpPos) {
        this.tmpPos = tmpPos;
    }
}
