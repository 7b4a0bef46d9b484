/*
 * Builds a centered vertical layout in code with two buttons, using the platform OK and Cancel
 * texts and ids. Confirm calls LoginManager logout and then finishes; cancel only finishes.
 */
package com.alipay.sdk.interior;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valdanor.y.LoginManager;

/**
 * 退出登录页：个人中心点“退出登录”打开，确认后退出登录并关闭，取消则直接关闭。
 */
public class tryuixqih3 extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        Button confirm = new Button(this);
        // The platform ids button1 and button2 let code find each button without a layout
        // resource.
        confirm.setId(android.R.id.button1);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // Logout runs before finish, so it has happened by the time the screen closes.
            LoginManager.getInstance().logout();
            finish();
        });
        root.addView(confirm);
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finish());
        root.addView(cancel);
        setContentView(root);
    }
}
