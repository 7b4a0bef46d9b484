/*
 * Plain fields for a web page's app-info query; timestamp holds seconds in an int.
 */
package com.bytedance.android.openliveplugin.stub.logger;

/**
 * 网页要查询的应用运行信息：包名、起始时间（秒）、选项和网页回调名。
 */
public class lotglg1 {
    public String pkgName;
    public int timestamp;
    public String opt;
    public String callback;
}
