/*
 * Fluent holder for a chart tooltip's settings. Each setter stores its value in a public field and
 * returns this, so calls chain, for example new oiofxygw2().useHTML(true).valueDecimals(2). Fields
 * left unset keep Java defaults.
 */
package com.sensorsdata.analytics.android.sdk.core.rpc;

import com.valdanor.y.vfnp8;

/**
 * 图表浮动提示的配置
 */
public class oiofxygw2 {
    /**
     * Fields are public, so they can also be read or set directly without the chain.
     */
    public boolean useHTML;
    public String formatter;
    public String backgroundColor;
    public String borderColor;
    public int valueDecimals;
    public float borderRadius;
    public vfnp8 style;

    public oiofxygw2 useHTML(boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public oiofxygw2 formatter(String formatter) {
        this.formatter = formatter;
        return this;
    }

    public oiofxygw2 backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public oiofxygw2 borderColor(String borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public oiofxygw2 valueDecimals(int valueDecimals) {
        this.valueDecimals = valueDecimals;
        return this;
    }

    public oiofxygw2 borderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
        return this;
    }

    public oiofxygw2 style(vfnp8 style) {
        this.style = style;
        return this;
    }
}
