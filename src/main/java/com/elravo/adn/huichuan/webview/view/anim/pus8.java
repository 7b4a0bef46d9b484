/*
 * Mutable habit model. Name, icon and desc are fixed by the constructor, while selected, finished
 * and count change through setters.
 */
package com.elravo.adn.huichuan.webview.view.anim;

/**
 * 习惯：名称、图标、描述，是否选中、今日是否已打卡、累计打卡次数
 */
public class pus8 {
    private String name;
    /**
     * This is a drawable resource id, and 0 means no icon; ipuyt5 clears its image for 0.
     */
    private int icon;
    private String desc;
    private boolean selected;
    private boolean finished;
    private int count;

    /**
     * Leaves name and desc null, icon 0, both flags false and count 0.
     */
    public pus8() {
    }

    public pus8(String name, int icon, String desc) {
        this.name = name;
        this.icon = icon;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
