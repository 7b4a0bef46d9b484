/*
 * Lets the user pick a sport target from 1 to 10 with a number picker and saves it through
 * MedalManager when OK is pressed. The picker starts at the stored target, clamped to that range.
 * submit reads the config again, writes the chosen target into it and hands it back to
 * setSportConfig before closing the screen. Leaving with the back key saves nothing.
 */
package com.alipay.sdk.util;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.ads.convert.hume.readapk.vntcc4;

import app.medal.MedalManager;

/**
 * 运动目标设置：选择目标后保存到运动配置
 */
public class rlcfiwsid4 extends AppCompatActivity {

    static final int MIN_TARGET = 1;
    static final int MAX_TARGET = 10;

    private NumberPicker targetPicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        vntcc4 config = MedalManager.getInstance().getSportConfig();
        targetPicker = new NumberPicker(this);
        targetPicker.setMinValue(MIN_TARGET);
        targetPicker.setMaxValue(MAX_TARGET);
        // A stored target outside 1..10 is clamped to the nearest end: 0 shows as 1, and 15 shows
        // as 10.
        targetPicker.setValue(Math.max(MIN_TARGET, Math.min(MAX_TARGET, config.sportTarget)));
        root.addView(targetPicker);

        Button doneButton = new Button(this);
        doneButton.setText(android.R.string.ok);
        doneButton.setOnClickListener(v -> submit());
        root.addView(doneButton);
        setContentView(root);
    }

    private void submit() {
        // Reads the config again instead of keeping the one from onCreate, so the save starts from
        // the config MedalManager returns now.
        vntcc4 config = MedalManager.getInstance().getSportConfig();
        config.sportTarget = targetPicker.getValue();
        MedalManager.getInstance().setSportConfig(config);
        finish();
    }
}
