/*
 * Subclasses supply the layout id and set rewardTv, adContainer and closeIv in initView; nothing
 * here assigns those fields or registers this class as a click listener, so onClick runs only for
 * views a subclass wires to it, and if closeIv stays null every such click returns RESULT_OK.
 */
package com.elravo.adn.extend.net.bean;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elravo.sdk.download.manager.view.ygcg2;

/**
 * 弹窗式页面的基类：按 {@link #getLayoutId()} 布局，取启动时带来的奖励信息 {@link PackRewardInfo}，
 * 依次 initView、bindData。点开启按钮回 RESULT_OK，点关闭回 RESULT_CANCELED，随后关闭。
 */
public abstract class BasePopupActivity extends ygcg2 implements View.OnClickListener {
    public static final String EXTRA_REWARD_INFO = "rewardInfo";

    protected TextView rewardTv;
    protected RelativeLayout adContainer;
    protected ImageView closeIv;
    protected PackRewardInfo rewardInfo;

    public abstract int getLayoutId();

    public abstract void initView();

    public void bindData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Null when the launcher sent no extra; a different Serializable type under this key
        // throws ClassCastException here.
        rewardInfo = (PackRewardInfo) getIntent().getSerializableExtra(EXTRA_REWARD_INFO);
        // initView runs before bindData, so bound data lands on views that already exist.
        initView();
        bindData();
    }

    /**
     * 弹窗宽 widthDp，高为宽的 heightRatio 倍
     */
    public void setDialogSize(float heightRatio, int widthDp) {
        Window window = getWindow();
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp,
                getResources().getDisplayMetrics());
        // e.g. widthDp 300 on a density-2 screen gives 600 px wide, and heightRatio 1.2 gives 720
        // px tall; both are cut to int.
        window.setLayout(width, (int) (width * heightRatio));
    }

    /**
     * 按钮呼吸缩放
     */
    public void highlightView(View view) {
        // Scales from 100% to 110% about the center, 500 ms each way, repeating until cleared.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        setResult(v == closeIv ? RESULT_CANCELED : RESULT_OK);
        finish();
    }
}
