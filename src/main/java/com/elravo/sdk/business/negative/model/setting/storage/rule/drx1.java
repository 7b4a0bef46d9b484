/*
 * Redeclares createFragment as abstract, so every concrete subclass must supply its own Fragment.
 */
package com.elravo.sdk.business.negative.model.setting.storage.rule;

import androidx.fragment.app.Fragment;

import com.valdanor.module.TabItem;

/**
 * 以页面（Fragment）呈现的 Tab 模块。
 */
public abstract class drx1 extends TabItem {

    @Override
    public abstract Fragment createFragment();
}
