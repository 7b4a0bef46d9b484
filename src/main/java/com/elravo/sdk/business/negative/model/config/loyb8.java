/*
 * Holds a chart model fixed at construction and an optional tooltip. The tooltip is set through a
 * setter that returns the same object, so calls can be chained.
 */
package com.elravo.sdk.business.negative.model.config;

import com.sensorsdata.analytics.android.sdk.core.rpc.oiofxygw2;
import com.valdanor.o.qep6;

/**
 * 绘制图表所用的完整配置
 */
public class loyb8 {
    public final qep6 chartModel;
    public oiofxygw2 tooltip;

    public loyb8(qep6 chartModel) {
        this.chartModel = chartModel;
    }

    public loyb8 tooltip(oiofxygw2 tooltip) {
        this.tooltip = tooltip;
        return this;
    }
}
