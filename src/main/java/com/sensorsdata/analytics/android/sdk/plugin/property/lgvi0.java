/*
 * Runs a daily check-in screen. open() starts it and records whether the caller is a tnnqdgcff6.
 * onCreate shows an ad, binds the views, loads the check-in list and reports an open event. A tap
 * on the check-in area plays a reward video. A verified reward posts the check-in with the video's
 * ecpm and the encrypted cpm that onVideoShow stored earlier, then shows a result popup. Closing
 * the popup or tapping close both end in finish(), which shows a splash interaction.
 */
package com.sensorsdata.analytics.android.sdk.plugin.property;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.bshhuk3;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.wjmjihv7;
import androidx.viewpager2.widget.ubk3;

import com.alipay.sdk.m.a0.xkulc0;
import com.alipay.sdk.m.o0.tnnqdgcff6;
import com.alipay.sdk.http.weiak9;
import com.bytedance.ads.convert.utils.nfdo9;
import com.elravo.sdk.business.adn.mph9;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.h.ruqxwfxd7;
import com.valdanor.k.iaovs7;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.y.taiow9;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.ads4.AdRequestPayload;

import ads.ToastUtil;

import app.config3.VideoShowListener;

import strings.StringDecoder;

import app.ads9.AdUtils;

/**
 * 天天签到
 */
public class lgvi0 extends ygcg2 {

    private ImageView mIvClose;
    // 看视频签到
    private ybspawvwjf8 mTvCheckIn;

    /**
     * Starts true, so taps are ignored until the list response sets it from today's entry. If that
     * request fails or returns a null list, it stays true and the check-in tap does nothing.
     */
    private boolean mIsCheckIn = true;
    private xkulc0 mCheckInAdapter;
    /**
     * Holds the encrypted cpm from onVideoShow, and checkIn sends it with the request. It stays
     * null if no video-show callback fired before the reward response.
     */
    private String mCpm;
    /**
     * Read from the launch intent in initData. finish() hands it to iaovs7.showSplashInteraction.
     */
    private boolean mIsFromMain;

    /**
     * 启动当前页面
     *
     * @param context 上下文
     */
    public static void open(Context context) {
        // A null context launches nothing.
        if (context == null) {
            return;
        }
        // 校验环境
        if (taiow9.showRiskTip(context)) {
            return;
        }
        Intent intent = new Intent(context, lgvi0.class);
        // initData reads this extra with the same decoded key and defaults to false.
        intent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), context instanceof tnnqdgcff6);

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad call runs before setContentView, so it does not depend on this screen's views.
        AdUtils.showAd(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        setContentView(xcsokndke7.layout.activity_luck_check_in);

        initView();
        initListener();
        initData();

        // Reports the page-open statistic through the shared statistics helper.
        statistics(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mIvClose = findViewById(xcsokndke7.id.iv_close);
        mTvCheckIn = findViewById(xcsokndke7.id.tv_check_in);
        ImageView ivAd = findViewById(xcsokndke7.id.iv_video);
        // The video icon is hidden only when the ad switch is off and the user id differs from a
        // decoded value. Otherwise the icon is shown and the label is formatted from
        // common_check_in.
        boolean isAdSwitchOff = !AdUtils.isAdSwitchOn() && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), AdUtils.getUserId());
        if (isAdSwitchOff) {
            ivAd.setVisibility(View.GONE);
            mTvCheckIn.setEncodeText(xcsokndke7.string.check_in_receive_cash);
        } else {
            ivAd.setVisibility(View.VISIBLE);
            mTvCheckIn.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_check_in)));
        }
        RecyclerView rvCheckIn = findViewById(xcsokndke7.id.rv_check_in);
        mCheckInAdapter = new xkulc0(this, null);
        // The grid has 4 columns, and a type-3 item spans 2. For example, six type-1 items
        // followed by one type-3 item fill row one with 4 cells, then row two with 2 + 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                wjmjihv7 item = (wjmjihv7) mCheckInAdapter.getItem(position);
                return (item != null && item.type == 3) ? 2 : 1;
            }
        });
        rvCheckIn.setLayoutManager(layoutManager);
        rvCheckIn.setHasFixedSize(true);
        rvCheckIn.setAdapter(mCheckInAdapter);
        // 延迟展示关闭按钮
        mIvClose.postDelayed(this::showCloseButton, 3000);
    }

    /**
     * 初始化绑定事件
     */
    private void initListener() {
        // Both handlers go through ClickThrottle rather than a plain OnClickListener.
        ClickThrottle.setClickEvent(mIvClose, this::onCloseClick);
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.ll_check_in), this::onCheckInClick);
    }

    /**
     * 初始化逻辑数据
     */
    private void initData() {
        // The default of false covers launches that did not come through open().
        mIsFromMain = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        getCheckInList();
    }

    /**
     * 获取签到列表数据
     */
    private void getCheckInList() {
        // Fetches the check-in list. Only onSuccess is overridden, so on failure the grid stays
        // empty and mIsCheckIn stays true.
        weiak9.㞡(ruqxwfxd7.getBaseUrlV4(), StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .㾃(new weiak9.u3949<nfdo9>(nfdo9.class) {
                    @Override
                    public void onSuccess(nfdo9 response) {
                        super.onSuccess(response);
                        if (response == null || response.checkInList == null) {
                            return;
                        }
                        // 是否已签到
                        mIsCheckIn = response.checkInList.get(response.todayIndex).isCheckIn;
                        if (mIsCheckIn) {
                            mTvCheckIn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        List<wjmjihv7> listItems = new ArrayList<>();
                        // Builds one cell per check-in entry. The cell's type and value come from
                        // the layout entry at the same index, and isToday marks the cell whose
                        // index equals todayIndex.
                        for (int i = 0; i < response.checkInList.size(); i++) {
                            wjmjihv7 item = new wjmjihv7();
                            item.isCheckIn = response.checkInList.get(i).isCheckIn;
                            ubk3 layoutItem = response.additional.layoutList.get(i);
                            item.type = layoutItem.type;
                            item.value = layoutItem.value;
                            item.isToday = response.todayIndex == i;
                            listItems.add(item);
                        }
                        // The true flag is passed to the adapter together with the freshly built
                        // list.
                        mCheckInAdapter.fillDatas(listItems, true);
                    }
                });
    }

    private void onCheckInClick() {
        // Blocks repeat check-ins. It also blocks taps made before the list has loaded.
        if (mIsCheckIn) {
            return;
        }
        // The event label is the receive-cash text joined with a decoded suffix.
        statistics(ybspawvwjf8.getDecodeText(getApplicationContext(), xcsokndke7.string.check_in_receive_cash) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdShowHelper.showRewardVideo(this, StringDecoder.decode(new byte[]{}, new byte[]{}), new VideoShowListener() {


            @Override
            public void onVideoShow(String cpm) {
                // Stored encrypted so that checkIn can send it alongside the ecpm.
                mCpm = mph9.encrypt(cpm);
            }

            @Override
            public void onResponse(boolean isRewordVerify, String ecpm) {
                // Only a verified reward triggers the check-in. The ecpm becomes the sessionToken
                // parameter.
                if (isRewordVerify) {
                    checkIn(ecpm);
                }
            }
        });
    }

    /**
     * 签到动作
     */
    private void checkIn(String sessionToken) {
        // Posts the check-in with two parameters, the session token and mCpm.
        weiak9.㕬(ruqxwfxd7.getBaseUrlV4(), StringDecoder.decode(new byte[]{},
                new byte[]{})).ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionToken).ೞ(StringDecoder.decode(new byte[]{},
                new byte[]{}), mCpm).㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
            // Filled by onExtResponse and read by onSuccess. If no ext response arrives first, the
            // popup is built from an empty model.
            private bshhuk3 mExtModel;

            @Override
            public void onError(String errMsg) {
                super.onError(errMsg);
                // An empty or null error message produces no toast.
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.showToastMessage(lgvi0.this, errMsg);
                }
            }

            @Override
            public void onExtResponse(bshhuk3 extModel) {
                super.onExtResponse(extModel);
                mExtModel = extModel;
            }

            @Override
            public void onSuccess(JSONObject responseClass) {
                super.onSuccess(responseClass);
                // The popup appears only when the response contains the coin key. optInt reads
                // that value as the reward amount.
                if (responseClass != null && responseClass.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    int coin = responseClass.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showResultPopupWindow(coin, mExtModel);
                }
            }
        });
    }

    /**
     * 展示签到结果弹窗
     */
    private void showResultPopupWindow(int coin, bshhuk3 extModel) {
        // A missing ext model is replaced with a new one, so getCoin and getCash can still be
        // called for the balance line.
        if (extModel == null) {
            extModel = new bshhuk3();
        }
        // Mode 3 popup. The region shows the earned coins, the endpoint shows the balance in coins
        // and yuan, and the popup is neither closeable nor enabled.
        AdRequestPayload model = new AdRequestPayload().setMode(3).setRegion(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), coin,
                        ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_coin))).setSubtitle(ybspawvwjf8.getDecodeText(this, xcsokndke7.string.already_enter_account_can_withdraw))
                .setVersion(ybspawvwjf8.getDecodeText(this, xcsokndke7.string.account_coin_balance))
                .setEndpoint(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), extModel.getCoin(),
                        ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_coin), extModel.getCash(),
                        ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_yuan)))
                .setSessionToken(StringDecoder.decode(new byte[]{}, new byte[]{})).setSlotIndex(0)
                .setNotice(StringDecoder.decode(new byte[]{}, new byte[]{})).setLocale(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setCloseable(false).setEnabled(false);

        // Dismissing the popup finishes the screen.
        AdShowHelper.showResultPopup(this, StringDecoder.decode(new byte[]{}, new byte[]{}), model, this::onPopupDismiss);
    }

    /**
     * Sends one statistics event whose single parameter is the given event type.
     */
    private void statistics(String statisticsEventType) {
        qkryjrmdhj3.create(StringDecoder.decode(new byte[]{},
                new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsEventType).send();
    }

    /**
     * 关闭按钮点击
     */
    private void onCloseClick() {
        // Reports the close action before finishing.
        statistics(StringDecoder.decode(new byte[]{}, new byte[]{}));
        finish();
    }

    // 展示关闭按钮
    private void showCloseButton() {
        mIvClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        // Both exit paths, the close button and popup dismissal, pass through here. After
        // super.finish() the splash interaction is shown using mIsFromMain.
        super.finish();
        // 继续展示插屏
        iaovs7.showSplashInteraction(this, mIsFromMain);
    }

    private void onPopupDismiss(String popupId) {
        finish();
    }

    /**
     * super is not called, so the back key does nothing. The only ways out are the close button
     * and the result popup.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
