/*
 * Activity that lists the cash balance and then one line per withdrawal tier as "coin / remain".
 * It builds the list with hfbyck4's helpers inside a ScrollView, so a long tier list can scroll.
 */
package com.elravo.external.utdid.ta.utdid2;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.xfsue9;
import androidx.databinding.qyw9;

import com.elravo.adn.extend.view.hfbyck4;

import app.coin.UserCoinManager;

/**
 * 提现明细页：个人中心的菜单项打开，展示现金余额与金币管理器取到的各档提现（所需金币、剩余次数）。
 */
public class enivdvyf8 extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserCoinManager manager = UserCoinManager.getInstance();
        LinearLayout list = hfbyck4.createLineList(this);
        hfbyck4.addLine(list, String.valueOf(manager.getCash()));
        qyw9 model = manager.getOrCreateUserState().model;
        // With no model or no tier list, only the cash line is shown.
        if (model != null && model.list != null) {
            for (xfsue9 item : model.list) {
                // For example, coin 3000 and remain 2 show as "3000 / 2".
                hfbyck4.addLine(list, item.coin + " / " + item.remain);
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }
}
