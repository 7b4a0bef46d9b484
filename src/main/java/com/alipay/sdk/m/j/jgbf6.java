package com.alipay.sdk.m.j;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.elravo.sdk.download.manager.view.ygcg2;

/**
 * Base of the app's titled pages: shows the page's layout, takes its title, then lets the page set itself up.
 */
public abstract class jgbf6 extends ygcg2 {

    public abstract int getLayoutId();

    public abstract void init();

    public abstract String getPageTitle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setTitle(getPageTitle());
        init();
    }
}
