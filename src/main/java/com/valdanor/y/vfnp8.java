/*
 * Chart text color and font size, with setters that return this object so calls can be chained.
 */
package com.valdanor.y;

/**
 * 图表文字样式
 */
public class vfnp8 {
    public String color;
    public float fontSize;

    public vfnp8 color(String color) {
        this.color = color;
        return this;
    }

    public vfnp8 fontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }
}
