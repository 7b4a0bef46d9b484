/*
 * Shows a result screen built in code as a centered column of image, name and chip count. The
 * static open method packs the four values into intent extras under private keys, and onCreate
 * reads them back with the same keys, so the keys must change together. Tapping the column
 * finishes the page.
 */
package com.elravo.sdk.business.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.web.ImageLoader;
import com.elravo.sdk.download.manager.view.ygcg2;

/**
 * 抽碎片结果：抽中的商品图片、名称与碎片数，点击任意处关闭
 */
public class iecqjgijuq7 extends ygcg2 {
    private static final String EXTRA_ENTER = "enter";
    private static final String EXTRA_NAME = "productName";
    private static final String EXTRA_CHIP = "productChip";
    private static final String EXTRA_PIC = "productPic";

    /**
     * A null activity is ignored and nothing is started.
     */
    public static void open(Activity activity, String enter, String productName, int productChip, String productPic) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, iecqjgijuq7.class);
        // Opens the screen without the window transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(EXTRA_ENTER, enter);
        intent.putExtra(EXTRA_NAME, productName);
        intent.putExtra(EXTRA_CHIP, productChip);
        intent.putExtra(EXTRA_PIC, productPic);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        ImageView picView = new ImageView(this);
        ImageLoader.load(picView, intent.getStringExtra(EXTRA_PIC));
        root.addView(picView);
        TextView nameView = new TextView(this);
        nameView.setText(intent.getStringExtra(EXTRA_NAME));
        root.addView(nameView);
        TextView chipView = new TextView(this);
        // A missing chip extra shows as 0.
        chipView.setText(String.valueOf(intent.getIntExtra(EXTRA_CHIP, 0)));
        root.addView(chipView);
        // The child views are not made clickable, so a tap on them falls through to the column and
        // closes the page.
        root.setOnClickListener(v -> finish());
        setContentView(root);
    }
}
