/*
 * Shows received chips in a full-screen activity. open packs the chip list into the Intent under
 * EXTRA_CHIPS and starts this activity without a transition animation; onCreate reads the list
 * back and adds one ImageView per chip, loaded from its productPic, to a centered LinearLayout. A
 * click on the layout finishes the activity.
 */
package com.sensorsdata.analytics.android.sdk.advert.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.sdk.web.ImageLoader;
import com.bytedance.ads.convert.hume.readapk.mgjjqakxq2;
import com.elravo.sdk.download.manager.view.ygcg2;

import java.util.ArrayList;

/**
 * 碎片领取成功：展示领到的碎片，点击任意处关闭
 */
public class rbefa5 extends ygcg2 {
    private static final String EXTRA_CHIPS = "chips";

    public static void open(Activity activity, ArrayList<mgjjqakxq2> chips) {
        // A null activity cannot start anything, so the call is silently dropped.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, rbefa5.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The chips travel as Parcelables, so the list must stay small enough for an Intent extra.
        intent.putParcelableArrayListExtra(EXTRA_CHIPS, chips);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setGravity(Gravity.CENTER);
        // Null when started without the extra; the layout then stays empty but still closes on
        // click.
        ArrayList<mgjjqakxq2> chips = getIntent().getParcelableArrayListExtra(EXTRA_CHIPS);
        if (chips != null) {
            for (mgjjqakxq2 chip : chips) {
                ImageView chipView = new ImageView(this);
                ImageLoader.load(chipView, chip.productPic);
                root.addView(chipView);
            }
        }
        // The click listener sits on the root only; the child ImageViews add no listener of their
        // own.
        root.setOnClickListener(v -> finish());
        setContentView(root);
    }
}
