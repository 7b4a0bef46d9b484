/*
 * A serializable checklist with an id, a title, its items and a flag for whether it is the
 * selected one; setSelected is the only setter, while getList hands out the list itself.
 */
package com.alipay.sdk.m.j;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一份清单：标题与选项，是否为当前选中的清单
 */
public class emdqycsl1 implements Serializable {
    private String id;
    private String title;
    private List<String> list = new ArrayList<>();
    private boolean selected;

    public emdqycsl1() {
    }

    public emdqycsl1(String id, String title, List<String> list) {
        this.id = id;
        this.title = title;
        if (list != null) {
            // Copies the given list so later changes to the caller's list don't reach this one; a
            // null argument keeps the empty list from the field initializer.
            this.list = new ArrayList<>(list);
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getList() {
        // Returns the stored list, not a copy, so changes made through it change this checklist.
        return list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
