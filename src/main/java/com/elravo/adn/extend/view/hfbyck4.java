/*
 * Activity that shows the account id, coin balance and cash balance from UserCoinManager as three
 * text lines. It also exposes the static list helpers that enivdvyf8 uses for its page.
 */
package com.elravo.adn.extend.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.coin.UserCoinManager;

/**
 * 个人信息页：个人中心的菜单项打开，展示账号、金币与现金余额（金币管理器持有的值）。
 */
public class hfbyck4 extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserCoinManager manager = UserCoinManager.getInstance();
        LinearLayout list = createLineList(this);
        // Values are read once in onCreate, so the page does not follow later changes in the
        // manager while it is open.
        addLine(list, manager.getAccountId());
        addLine(list, String.valueOf(manager.getCoin()));
        addLine(list, String.valueOf(manager.getCash()));
        setContentView(list);
    }

    /** 竖排的信息列表，四周留 16dp（个人信息页与提现明细页共用） */
    public static LinearLayout createLineList(Context context) {
        // Converts 16dp to pixels with the display density, e.g. 16 * 2.75 = 44px, and the int
        // cast truncates any fraction.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 16);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(padding, padding, padding, padding);
        return list;
    }

    public static void addLine(LinearLayout list, String text) {
        TextView line = new TextView(list.getContext());
        line.setText(text);
        // setTextSize(float) takes sp units, so this is 16sp.
        line.setTextSize(16);
        list.addView(line);
    }
}
