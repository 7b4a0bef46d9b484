/*
 * Provides a user-center fragment. newInstance packs a string argument and creates either jtof9 or
 * its kuwsu8 subtype. onCreateView looks up the views, wires the click handlers, starts a record
 * fetch and shows a feed view when that argument is non-empty. checkIsNeedLogin redraws the login
 * area each time the fragment becomes visible, getItemList supplies the menu entries, and
 * onItemListClicked maps a clicked entry name to an activity. Taps on the logo and on the user
 * head share one counter in openInfo, which triggers a device-info report after fifteen quick
 * taps.
 */
package com.alipay.sdk.m.l;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.interior.tryuixqih3;
import com.elravo.adn.extend.view.hfbyck4;
import com.elravo.adn.extend.view.shake.UserCenterFragment;
import com.elravo.external.utdid.ta.utdid2.enivdvyf8;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import app.launch.PageLauncher;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.core.business.session.wlf8;
import com.sensorsdata.analytics.android.sdk.core.business.timer.erwufo5;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.sensorsdata.analytics.android.sdk.plugin.property.impl.kuwsu8;
import com.tencent.mmkv.MMKV;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.shortcut.axdvd2;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.y.LoginManager;

import java.util.ArrayList;

import app.ads2.ConfigHelper;
import app.ads2.ConfigManager;

import codec.StringDecoder;

import app.util7.AppInfoUtils;

public class jtof9 extends UserCenterFragment {
    private LinearLayout mLlUser;
    private ImageView mIvLogo;
    private ImageView mIvUserHead;
    private TextView mTvLoginOut;
    public TextView mTvAppName;

    /**
     * Time in milliseconds of the previous logo or head tap. It starts at 0, so the first tap
     * always begins a fresh run in openInfo.
     */
    private long clickLogoTime;

    /**
     * Length of the current run of quick taps. It is set back to 1 after a gap over 800 ms and to
     * 0 after the fifteenth tap.
     */
    private long clickLogoCount;
    public TextView mTvUserName;
    public View mViewRoot;
    public TextView mTvRecordNum;
    public TextView mTvRecordUrl;

    /**
     * The string is stored with the class's simple name as key, the same key onCreateView reads it
     * back with. isVariantUI selects kuwsu8, which must be a subtype because it is assigned to a
     * jtof9 variable, so both paths receive the same arguments.
     */
    public static jtof9 newInstance(String url, boolean isVariantUI) {
        Bundle bundle = new Bundle();
        neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9513513082792661);
        bundle.putString(jtof9.class.getSimpleName(), url);
        jtof9 fragment;
        if (isVariantUI) {
            fragment = new kuwsu8();
        } else {
            neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.89545746307743);
            fragment = new jtof9();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Result callback of the record fetch: it casts the message object to String and hands it,
     * with the two record text views, to bindRecordData. It then returns false.
     */
    private boolean ṁ(axdvd2 recordFetcher, Message msg) {
        recordFetcher.bindRecordData(getActivity(), mTvRecordNum, mTvRecordUrl, (String) msg.obj);
        egwehf0(0.4993781F, 1129972494);
        return false;
    }

    /**
     * Switches between two header layouts: with image login on, it shows the user block and hides
     * the logo and app name, and otherwise it does the reverse. It dereferences view fields that
     * are set in onCreateView, so it must not run before that method.
     */
    public void checkIsNeedLogin() {
        if (LoginManager.getInstance().isImageLoginOn()) {
            egwehf0(0.1461389F, 2006722118);
            mLlUser.setVisibility(View.VISIBLE);
            mIvLogo.setVisibility(View.GONE);
            mTvAppName.setVisibility(View.GONE);

            int id = erwufo5.getMipmapId(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            egwehf0(0.968709F, 1573942556);
            // A zero id leaves the current head image in place.
            if (id != 0) {
                mIvUserHead.setImageResource(id);
            }

            // While login is still needed, the name shows a fixed decoded text and the logout
            // entry is hidden. Otherwise the shortened phone value is shown and logout is visible.
            if (LoginManager.getInstance().isNeedLogin()) {
                mTvUserName.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                egwehf0(0.9829101F, -702179939);
                mTvLoginOut.setVisibility(View.GONE);
            } else {
                String phone = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Keeps the last four characters of the stored value. For an 11-character number,
                // this is substring(7), its final four digits, which are then formatted into the
                // name text.
                String sub = phone.substring(phone.length() - 4);
                neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.31186741846304444);
                mTvUserName.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), sub));
                mTvLoginOut.setVisibility(View.VISIBLE);
            }
        } else {
            egwehf0(0.8054953F, -164644171);
            if (mLlUser != null) {
                mLlUser.setVisibility(View.GONE);
            }
            mIvLogo.setVisibility(View.VISIBLE);
            mTvAppName.setVisibility(View.VISIBLE);
        }
        egwehf0(0.42627156F, 1590626835);
    }

    @Override
    public int getContentLayoutId() {
        return xcsokndke7.layout.fragment_setting;
    }

    @Override
    public ArrayList<ConfigManager> getItemList() {
        // Entries are appended in a fixed order, and only the two entries inside the following if
        // are conditional.
        ArrayList<ConfigManager> data = new ArrayList<>();
        neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8086569682622498);
        data.add(new ConfigManager(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.drawable.user_coin_feedback, ""));

        // Both checks must pass: a decoded string must equal the value from the tjkxna9 chain, and
        // the remote flag must be set. Otherwise these two entries are left out.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), tjkxna9.㾃().㕬().㙡()) && ConfigHelper.isRemoteFlagB()) {
            data.add(new ConfigManager(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.drawable.user_coin_person, ""));
            // This title comes from a string resource through getDecodeText instead of from a
            // decoded literal.
            data.add(new ConfigManager(ybspawvwjf8.getDecodeText(getContext(), xcsokndke7.string.withdraw_detail), StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.drawable.user_coin_withdraw, ""));
        }

        data.add(new ConfigManager(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.drawable.user_permission, ""));
        egwehf0(0.7864395F, 805720317);
        data.add(new ConfigManager(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.drawable.user_coin_privacy, ""));

        data.add(new ConfigManager(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.drawable.user_coin_agreement, ""));

        data.add(new ConfigManager(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.drawable.user_coin_person_info, ""));

        data.add(new ConfigManager(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.drawable.user_coin_sdk, ""));
        egwehf0(0.78691834F, -1483890157);
        // The fourth argument joins a decoded prefix with the version name from AppInfoUtils, so
        // this is the only entry built with a non-literal fourth field.
        data.add(new ConfigManager(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.drawable.user_coin_version, StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInfoUtils.getVersionName(getActivity())));
        return data;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7085788779381333);
        mViewRoot = findViewById(xcsokndke7.id.root);

        mIvLogo = (ImageView) findViewById(xcsokndke7.id.iv_logo);

        mIvUserHead = (ImageView) findViewById(xcsokndke7.id.iv_user_head);

        mLlUser = (LinearLayout) findViewById(xcsokndke7.id.ll_user);

        mTvUserName = (TextView) findViewById(xcsokndke7.id.tv_user_name);

        mTvLoginOut = (TextView) findViewById(xcsokndke7.id.tv_login_out);
        neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3829848842370984);
        mTvAppName = (TextView) findViewById(xcsokndke7.id.tv_app_name);

        mTvRecordNum = (TextView) findViewById(xcsokndke7.id.tv_record_num);
        mTvRecordUrl = (TextView) findViewById(xcsokndke7.id.tv_record_url);
        egwehf0(0.060767233F, 1351696206);
        // Same zero check as for the head image: the logo keeps its layout image if no mipmap id
        // is found.
        int id = erwufo5.getMipmapId(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (id != 0) {
            mIvLogo.setImageResource(id);
        }
        neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6895886003774314);
        // Tapping the name text starts login through ೞ, and tapping the logout text opens
        // tryuixqih3 through ଣ.
        ClickThrottle.setClickEvent(mTvUserName, () -> {
            ೞ();
        });

        ClickThrottle.setClickEvent(mTvLoginOut, () -> {
            ଣ();
        });

        // The logo and the head both lead to openInfo, so taps on either add to the same counter.
        if (mIvLogo != null) {
            neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.911353774780253);
            mIvLogo.setOnClickListener(this::㕬);
        }
        if (mIvUserHead != null) {
            mIvUserHead.setOnClickListener(this::㾃);
        }
        egwehf0(0.7810375F, -2039753018);
        axdvd2 recordFetcher=new axdvd2();
        // The lambda captures the fetcher, so ṁ calls bindRecordData on the same instance when the
        // result arrives.
        recordFetcher.fetchRecord(msg->ṁ(recordFetcher,msg));
        neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.15515790154527387);
        // 获取传递的参数
        Bundle args = getArguments();
        if (args != null) {
            String feedJson = args.getString(jtof9.class.getSimpleName());
            // A missing or empty string leaves the feed view as the layout defines it. When the
            // string is present, the view found as wlf8 is made visible before the string is
            // passed to its ᙘ method.
            if (!TextUtils.isEmpty(feedJson)) {
                // 有 feed 数据时才展示
                neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6790076881364995);
                wlf8 feedView = (wlf8) findViewById(xcsokndke7.id.feed_view);
                feedView.setVisibility(View.VISIBLE);
                feedView.ᙘ(feedJson);
            }
        }
        neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2820374295257638);
    }

    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        super.onFragmentVisible(isVisibleToUser);
        // Only the transition to visible refreshes the header, so the login state is read again
        // each time this screen is shown.
        if (isVisibleToUser) {
            egwehf0(0.21984911F, -1061908766);
            checkIsNeedLogin();
        }
    }

    @Override
    public void onItemListClicked(String name) {
        super.onItemListClicked(name);
        egwehf0(0.33591712F, 2117008764);
        final Context context = getContext();
        // The decoded string is the receiver of equals, so a null name simply matches no branch,
        // and a name matching neither branch starts nothing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            startActivity(new Intent(context, hfbyck4.class));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3551783689144671);
            startActivity(new Intent(context, enivdvyf8.class));
        }
    }

    /**
     * 点击登录
     */
    private void ೞ() {
        // Login starts only while the name text equals this decoded string. The login result
        // callback is empty, so the result is not used here.
        if (TextUtils.equals(mTvUserName.getText().toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.05796766566458467);
            LoginManager.getInstance().login(getActivity(), result -> {
            });
        }
    }

    /**
     * 跳转 tryuixqih3 页面
     */
    private void ଣ() {
        // Opens tryuixqih3 with an intent that carries no extras.
        Intent intent = new Intent(getActivity(), tryuixqih3.class);
        egwehf0(0.83503556F, 1709656763);
        startActivity(intent);
    }

    /**
     * 点击logo或用户头像
     *
     */
    private void 㕬(View v) {
        openInfo();
    }

    private void 㾃(View v) {
        openInfo();
    }

    private void openInfo() {
        long opTime = System.currentTimeMillis();
        // Taps at 0, 500 and 1400 ms give counts 1, 2 and then 1, because the last gap of 900 ms
        // exceeds 800. The report fires on the fifteenth tap of a run in which every gap is at
        // most 800 ms.
        if (opTime - clickLogoTime > 800) {
            egwehf0(0.002199769F, -2106873328);
            clickLogoCount = 1;
        } else {
            clickLogoCount++;
            if (clickLogoCount == 15) {
                egwehf0(0.21778125F, -459644027);
                // Resetting to 0 means the next quick tap makes the count 1, so a second report
                // needs another fifteen quick taps.
                clickLogoCount = 0;
                PageLauncher.reportDeviceInfo(getActivity());
            }
        }
        neaslngi0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8100791935256083);
        // Updated on every tap, so each gap is measured from the previous tap, not from the start
        // of the run.
        clickLogoTime = System.currentTimeMillis();
    }

    @Override
    public void toogleCheckedChannelView() {

    }

    public static String egwehf0(float f, int i) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void neaslngi0(String s, double d) {
    }

}
