package com.sensorsdata.analytics.android.sdk.plugin.property.impl;

import com.alipay.sdk.m.l.jtof9;

/**
 * 设置页的另一版界面（宿主要求变体界面时用），内容与设置页相同。
 */
public class kuwsu8 extends jtof9 {
}
