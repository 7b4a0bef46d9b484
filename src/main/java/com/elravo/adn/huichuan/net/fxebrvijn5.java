/*
 * Promo Activity that lays out PromoManager's popup bitmap, title and description in a centred
 * column with an OK button. The button marks the promo handled and then calls close(). An allowed
 * back press also calls close(), which dismisses the promo, reports permission status and
 * finishes.
 */
package com.elravo.adn.huichuan.net;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.promo.PromoManager;

/**
 * 推广页：展示预览图、标题与描述；确认或关闭后上报权限状态并结束
 */
public class fxebrvijn5 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PromoManager promo = PromoManager.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        ImageView preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        preview.setImageBitmap(promo.getPopupBitmap());
        // Height 0 with weight 1 lets the image take all space left after the texts and the
        // button.
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(promo.getTitle());
        root.addView(title);

        TextView description = new TextView(this);
        description.setGravity(Gravity.CENTER);
        description.setText(promo.getDescription());
        root.addView(description);

        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            promo.markHandled();
            close();
        });
        root.addView(confirm);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        // When the promo is not dismissable, back does nothing at all; super.onBackPressed is
        // never called, so back alone never finishes this Activity.
        if (PromoManager.getInstance().isDismissable()) {
            close();
        }
    }

    /**
     * Dismiss and report run before finish, so both exits leave PromoManager in the same state
     * before the page goes away.
     */
    private void close() {
        PromoManager promo = PromoManager.getInstance();
        promo.dismiss();
        promo.reportPermissionStatus(this);
        finish();
    }
}
