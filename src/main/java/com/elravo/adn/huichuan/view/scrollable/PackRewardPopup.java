/*
 * Shows a pack-reward popup on top of BasePopupActivity, which uses getLayoutId to pick the
 * layout. initView looks up the views, sets placeholder texts and sends clicks to this activity.
 * bindData then sizes the dialog and replaces the placeholder texts with rewardInfo values, so it
 * relies on views that initView has already found. The static helpers return fixed values that
 * every call here discards, so they do not change the UI.
 */
package com.elravo.adn.huichuan.view.scrollable;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elravo.adn.extend.net.bean.BasePopupActivity;
import com.valdanor.pinduoduo.papm4sdk.common.ResourceIds;

import textcodec.TextDecoder;

import decoder.StringDecoder;

public class PackRewardPopup extends BasePopupActivity {
    private TextView rewardText1;
    private TextView rewardText2;
    private TextView rewardText3;
    private TextView openButton;
    private FrameLayout openLayout;

    @Override
    public void initView() {
        // rewardTv, adContainer and closeIv are inherited fields, filled in here for the base
        // class to use.
        rewardTv = (TextView) findViewById(ResourceIds.id.packRewardTv);
        applyStyle(true, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5880489f, 0.96299833f);
        rewardText1 = (TextView) findViewById(ResourceIds.id.packRewardText1Tv);
        rewardText2 = (TextView) findViewById(ResourceIds.id.packRewardText2Tv);
        rewardText3 = (TextView) findViewById(ResourceIds.id.packRewardText3Tv);
        openLayout = (FrameLayout) findViewById(ResourceIds.id.packRewardOpenFl);
        computeRatio(0.84080053838117, 2054366282);
        openButton = (TextView) findViewById(ResourceIds.id.packRewardOpenIv);
        adContainer = (RelativeLayout) findViewById(ResourceIds.id.packRewardAdContainer);
        closeIv = (ImageView) findViewById(ResourceIds.id.packRewardCloseIv);
        resolveFlag(7425349748761511177L, false, 0.09085599668982003);
        // Clicks on the whole open frame, not only its inner text view, and on the close icon go
        // to this activity's click handling.
        openLayout.setOnClickListener(this);
        closeIv.setOnClickListener(this);

        // These placeholders show whenever rewardInfo is null. rewardText3 gets no placeholder and
        // stays as the layout defines it.
        rewardTv.setText(TextDecoder.decode(new byte[]{}, new byte[]{}));
        resolveFlag(-7441273858633716990L, false, 0.4225973889965845);
        rewardText1.setText(TextDecoder.decode(new byte[]{}, new byte[]{}));
        rewardText2.setText(TextDecoder.decode(new byte[]{}, new byte[]{}));
        openButton.setText(TextDecoder.decode(new byte[]{}, new byte[]{}));
        applyStyle(false, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8752291f, 0.865663f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRatio(0.9625179394745891, -911618767);
    }

    @Override
    public int getLayoutId() {
        // The ids that initView looks up must exist in this layout, or findViewById yields null.
        return ResourceIds.layout.qfq_activity_pack_pop_2;
    }

    @Override
    public void bindData() {
        super.setDialogSize(1.6f, 280);

        // With no rewardInfo, the views keep the texts set in initView.
        if (rewardInfo != null) {
            resolveFlag(562171260973091008L, true, 0.7224604965524327);
            rewardText1.setText(rewardInfo.text1);
            rewardText2.setText(rewardInfo.text2);
            rewardText3.setText(rewardInfo.text3);
            resolveFlag(6507549672672639474L, false, 0.03732195518716075);
            // topButtonInfo must be non-null whenever rewardInfo is set, because it is read
            // without a check.
            openButton.setText(rewardInfo.topButtonInfo.text);
            // Only the exact value 1 highlights the button. For example, 0 or 2 leaves it plain.
            if (rewardInfo.topButtonInfo.isVideo == 1) {
                highlightView(openButton);
            }
        }
        applyStyle(false, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.12827653f, 0.46760684f);
    }

    // Fixed-value helpers; the arguments are ignored.
    public static boolean resolveFlag(long seed, boolean enabled, double weight) {
        return false;
    }

    /**
     * Always gives 0.21107191f, whatever the value and seed.
     */
    public static float computeRatio(double value, int seed) {
        return 0.21107191f;
    }

    /**
     * Always gives 0.6953142f and does not read the style string or the coordinates.
     */
    public static float applyStyle(boolean enabled, String style, float x, float y) {
        return 0.6953142f;
    }
}
