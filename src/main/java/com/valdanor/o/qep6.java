/*
 * Holds a chart's settings as public fields: type, colors, markers, axes, legend, data labels,
 * touch, animation, and the data series as qrq9 objects. Each setter stores its argument and
 * returns this, so a whole model can be built in one chained expression. aa_toAAOptions then hands
 * the model to a new loyb8. Arrays are stored by reference, so changing a caller's array later
 * also changes the model. Fields that are never set keep their Java defaults of null, 0 or false.
 */
package com.valdanor.o;

import com.elravo.sdk.business.negative.model.config.loyb8;
import com.valdanor.popwindow.qrq9;

/**
 * 图表模型（类型、颜色、坐标轴、序列、动画）
 */
public class qep6 {
    public String chartType;
    public String backgroundColor;
    public String[] colorsTheme;
    public String markerSymbolStyle;
    public float markerRadius;
    public String[] categories;
    public boolean dataLabelsEnabled;
    public boolean touchEventEnabled;
    /**
     * Each entry is one series with its own name, line width and data values.
     */
    public qrq9[] series;
    public boolean legendEnabled;
    public String axesTextColor;
    public String animationType;
    public int animationDuration;
    public int xAxisTickInterval;
    public float yAxisGridLineWidth;
    public boolean yAxisAllowDecimals;
    public boolean yAxisVisible;

    public qep6 chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public qep6 backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public qep6 colorsTheme(String[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public qep6 markerSymbolStyle(String markerSymbolStyle) {
        this.markerSymbolStyle = markerSymbolStyle;
        return this;
    }

    public qep6 markerRadius(float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public qep6 categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public qep6 dataLabelsEnabled(boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public qep6 touchEventEnabled(boolean touchEventEnabled) {
        this.touchEventEnabled = touchEventEnabled;
        return this;
    }

    public qep6 series(qrq9[] series) {
        this.series = series;
        return this;
    }

    public qep6 legendEnabled(boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public qep6 axesTextColor(String axesTextColor) {
        this.axesTextColor = axesTextColor;
        return this;
    }

    public qep6 animationType(String animationType) {
        this.animationType = animationType;
        return this;
    }

    public qep6 animationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
        return this;
    }

    public qep6 xAxisTickInterval(int xAxisTickInterval) {
        this.xAxisTickInterval = xAxisTickInterval;
        return this;
    }

    public qep6 yAxisGridLineWidth(float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public qep6 yAxisAllowDecimals(boolean yAxisAllowDecimals) {
        this.yAxisAllowDecimals = yAxisAllowDecimals;
        return this;
    }

    public qep6 yAxisVisible(boolean yAxisVisible) {
        this.yAxisVisible = yAxisVisible;
        return this;
    }

    /**
     * Passes this model itself to the loyb8 constructor, which decides what is read from it.
     */
    public loyb8 aa_toAAOptions() {
        return new loyb8(this);
    }
}
