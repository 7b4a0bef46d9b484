package com.elravo.sdk.download.manager.view;

import androidx.appcompat.app.AppCompatActivity;

import wifi.stats.yijianlian.chuxingtong.R;

/**
 * Base activity of the app's own screens (also imported as BaseActivity).
 */
public class ygcg2 extends AppCompatActivity {

    // 关闭页面时的过渡动画
    public void initExitAnim() {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }
}
