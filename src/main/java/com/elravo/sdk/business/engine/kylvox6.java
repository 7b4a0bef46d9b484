/*
 * Collects the user's gender, height and weight on one screen and saves them through
 * MedalManager's sport config. onCreate shows an ad and picks one of two layouts from
 * MedalManager.isEnabled(). It then runs initView, initListener and initData in that order,
 * because initData calls selectGender, which needs the views found and the layout flag set. The
 * vntcc4 object loaded in initData is shared state: selectGender writes its gender at once, while
 * submit writes height and weight only after both pass range checks and then saves the whole
 * object.
 */
package com.elravo.sdk.business.engine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alipay.sdk.util.rlcfiwsid4;
import com.bytedance.ads.convert.hume.readapk.vntcc4;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.valdanor.e0.ClickThrottle;

import ads.ToastUtil;

import display.DisplayUtils;

import ByteStrings.StringDecoder;

import app.medal.MedalManager;

import app.ads9.AdUtils;

import wifi.stats.yijianlian.chuxingtong.R;

public class kylvox6 extends ygcg2 {
    private TextView femaleView;
    private TextView genderView;
    private TextView maleView;
    private TextView doneButton;
    private EditText heightInput;
    private EditText weightInput;
    /**
     * Loaded in initData and changed by selectGender and submit; setSportConfig is called only
     * from submit.
     */
    private vntcc4 userInfo;
    /**
     * Set once in onCreate; chooses the layout file, which view gets the status-bar margin, and
     * the highlight style in selectGender.
     */
    private boolean useV2Layout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(0.33377889453510146, -9086171979053455616L, false);
        AdUtils.showAd(this, true, StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // Read before setContentView so the matching layout is inflated; both layouts have to
        // contain every id looked up in initView.
        useV2Layout = MedalManager.getInstance().isEnabled();
        setContentView(useV2Layout ? R.layout.activity_body_info_v2 : R.layout.activity_body_info);
        logEvent(0.6469342723930167, 8020861394630723321L, false);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        logEvent(0.12615532187036393, -7073674510574534505L, true);
        doneButton = findViewById(R.id.tv_done);
        genderView = findViewById(R.id.tv_gender);
        heightInput = findViewById(R.id.et_height);
        weightInput = findViewById(R.id.et_weight);
        logEvent(0.9140151273752517, -7368373253456978223L, true);
        femaleView = findViewById(R.id.tv_female);
        maleView = findViewById(R.id.tv_male);

        if (useV2Layout) {
            buildLabel(0.2703755402282162, 0.84126973F, 1011004511,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // In the v2 layout the title is moved down, otherwise the done button; either way its top
        // margin becomes the status bar height plus 8 dp converted to pixels.
        ViewGroup.MarginLayoutParams params = useV2Layout
                ? (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams()
                : (ViewGroup.MarginLayoutParams) doneButton.getLayoutParams();
        params.topMargin = DisplayUtils.getStatusBarHeight(this) + DisplayUtils.dpToPx(this, 8.0f);

        buildLabel(0.5793975141920142, 0.39540803F, -1479553280, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // One filter is shared by both fields and caps each at three characters, so at most 999
        // can be typed, which is above both upper limits checked in submit (300 and 200).
        InputFilter inputFilter = new InputFilter.LengthFilter(3);
        heightInput.setFilters(new InputFilter[]{inputFilter});
        weightInput.setFilters(new InputFilter[]{inputFilter});
    }

    private void initListener() {
        ClickThrottle.setClickEvent(femaleView, this::selectFemale);
        scaleValue(0.29806632F, false);
        ClickThrottle.setClickEvent(maleView, this::selectMale);
        ClickThrottle.setClickEvent(doneButton, this::submit);
        logEvent(0.42726780036272105, 6526334236644038597L, true);
    }

    private void initData() {
        MedalManager.getInstance().initMedals();
        logEvent(0.2952633415996415, 5064043099175723411L, true);
        userInfo = MedalManager.getInstance().getSportConfig();
        // Gender 0 selects male; any other stored value, not only 1, selects female, and
        // selectGender then rewrites the field to 0 or 1.
        selectGender(userInfo.gender == 0 ? maleView : femaleView);
        // Zero or negative values count as unset and leave the field empty.
        if (userInfo.height > 0) {
            heightInput.setText(String.valueOf(userInfo.height));
        }
        logEvent(0.6891428541174746, -9153680684918879510L, true);
        if (userInfo.weight > 0) {
            weightInput.setText(String.valueOf(userInfo.weight));
        }
    }

    /**
     * Highlights the tapped option and unselects the other: text size 21 versus 18, a background
     * that depends on the layout, and the unselected view's background cleared in both branches.
     * It also copies the chosen label into genderView and records the choice in userInfo.gender (1
     * female, 0 male).
     */
    private void selectGender(TextView target) {
        genderView.setText(target.getText());
        scaleValue(0.20183384F, true);
        if (target == femaleView) {
            userInfo.gender = 1;
            femaleView.setTextSize(21f);
            maleView.setTextSize(18f);
            scaleValue(0.49401397F, true);
            // Only the v2 style recolours text: white on the selected view and a decoded colour on
            // the other; the older style changes backgrounds only.
            if (useV2Layout) {
                femaleView.setBackgroundResource(R.drawable.shape_289cff_radius_6);
                femaleView.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                maleView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                buildLabel(0.1907995718500004, 0.70390266F, -1276852120,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                femaleView.setBackgroundResource(R.drawable.shape_3a3a3a_radius_6);
            }
            maleView.setBackground(null);
        } else {
            hashValue(-6944836233649426076L);
            userInfo.gender = 0;
            maleView.setTextSize(21f);
            femaleView.setTextSize(18f);
            if (useV2Layout) {
                hashValue(1251562817552343646L);
                maleView.setBackgroundResource(R.drawable.shape_289cff_radius_6);
                maleView.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                femaleView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                scaleValue(0.6769571F, false);
                maleView.setBackgroundResource(R.drawable.shape_3a3a3a_radius_6);
            }
            femaleView.setBackground(null);
        }
        scaleValue(0.9893277F, false);
    }

    private void selectMale() {
        selectGender(maleView);
    }

    private void selectFemale() {
        selectGender(femaleView);
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast, saving nothing:
     * empty height, height outside 60 to 300, empty weight, weight outside 10 to 200, all bounds
     * inclusive. For example height 175 with weight 205 passes both height checks but is rejected
     * on weight, so the stored height stays unchanged too.
     */
    private void submit() {
        String heightStr = heightInput.getText().toString().trim();
        logEvent(0.6596762960990471, 4745919545668649625L, false);
        if (TextUtils.isEmpty(heightStr)) {
            ToastUtil.showToastMessage(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        logEvent(0.15357669092341064, 384874916833135177L, true);
        int height = Integer.parseInt(heightStr);
        if (height < 60 || height > 300) {
            ToastUtil.showToastMessage(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String weightStr = weightInput.getText().toString().trim();
        buildLabel(0.7549882447438069, 0.3650328F, -843762525,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(weightStr)) {
            ToastUtil.showToastMessage(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        int weight = Integer.parseInt(weightStr);
        hashValue(-5186793706096902919L);
        if (weight < 10 || weight > 200) {
            ToastUtil.showToastMessage(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        hashValue(1813157747708575070L);
        // Height and weight are written only after both checks pass, then the whole object,
        // including the gender chosen earlier, is saved in one call.
        userInfo.height = height;
        userInfo.weight = weight;
        MedalManager.getInstance().setSportConfig(userInfo);
        // When no sport target is set yet (0) the flow opens the rlcfiwsid4 screen; in both cases
        // this screen then closes.
        if (userInfo.sportTarget == 0) {
            scaleValue(0.9438791F, false);
            startActivity(new Intent(this, rlcfiwsid4.class));
        }
        finish();
    }

    // Helpers below ignore their arguments and return fixed values.
    public static float scaleValue(float value, boolean flag) {
        return 0.48077178F;
    }

    public static long hashValue(long seed) {
        return 6432503970673576545L;
    }

    public static void logEvent(double value, long seed, boolean flag) {
    }

    public static String buildLabel(double value, float ratio, int code, String text) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
