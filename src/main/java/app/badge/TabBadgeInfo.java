/*
 * Plain holder of one tab badge's settings; the public fields are set and read directly, with no
 * checks.
 */
package app.badge;

/**
 * Tab 角标：文字或图片角标，可带背景与动画，点过后可记住不再显示。
 */
public class TabBadgeInfo {

    public String name;
    public String key;
    public int type;
    public String text;
    public String imageUrl;
    public String backgroundName;
    public String animName;
    public boolean useRatio;
    public boolean visible;
    public boolean persist;
}
