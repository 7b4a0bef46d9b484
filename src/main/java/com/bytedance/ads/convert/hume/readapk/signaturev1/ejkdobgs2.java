package com.bytedance.ads.convert.hume.readapk.signaturev1;

import com.bytedance.android.live.base.pvd5;

/**
 * 第二种弹窗（bkm7）的数据，字段与 pvd5 相同。
 */
public class ejkdobgs2 extends pvd5 {
}
