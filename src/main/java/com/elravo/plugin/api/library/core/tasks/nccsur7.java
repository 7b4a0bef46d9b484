/*
 * Builds the page entirely in code with no layout resource. A RecyclerView gets a five-column
 * grid, and its adapter is created with wcr0.TYPE_ALL and has initData called on it before it is
 * attached to the list.
 */
package com.elravo.plugin.api.library.core.tasks;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.m.f0.wcr0;

/**
 * 添加习惯：展示全部习惯，点击切换是否加入今日习惯
 */
public class nccsur7 extends AppCompatActivity {

    /**
     * Number of columns in the habit grid.
     */
    private static final int SPAN_COUNT = 5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView habitList = new RecyclerView(this);
        habitList.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        wcr0 adapter = new wcr0(wcr0.TYPE_ALL);
        adapter.initData();
        habitList.setAdapter(adapter);
        setContentView(habitList);
    }
}
