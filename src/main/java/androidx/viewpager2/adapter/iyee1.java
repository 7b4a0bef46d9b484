/*
 * Mutable pair of a granted permission's display name and its purpose text.
 */
package androidx.viewpager2.adapter;

/**
 * 一项已获得的权限：名称和用途说明。
 */
public class iyee1 {

    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
