package com.elravo.sdk.business.adn.adapter;

import com.valdanor.amiibo.feedsAD.customized.PullDialogActivity;

/**
 * 第二种弹窗：与 PullDialogActivity 相同的弹窗，数据为 ejkdobgs2。
 */
public class bkm7 extends PullDialogActivity {
}
