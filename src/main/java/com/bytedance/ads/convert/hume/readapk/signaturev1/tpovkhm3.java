/*
 * Holds one remote on/off switch; isSupport is false until set.
 */
package com.bytedance.ads.convert.hume.readapk.signaturev1;

/**
 * 小组件的远程开关
 */
public class tpovkhm3 {
    public boolean isSupport;
}
