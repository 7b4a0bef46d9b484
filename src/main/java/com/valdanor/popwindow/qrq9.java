/*
 * One chart data series for qep6.series: a name, a line width and untyped data values, set through
 * chained setters that return this.
 */
package com.valdanor.popwindow;

/**
 * 图表的一条数据序列
 */
public class qrq9 {
    public String name;
    public float lineWidth;
    public Object[] data;

    public qrq9 name(String name) {
        this.name = name;
        return this;
    }

    public qrq9 lineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public qrq9 data(Object[] data) {
        this.data = data;
        return this;
    }
}
