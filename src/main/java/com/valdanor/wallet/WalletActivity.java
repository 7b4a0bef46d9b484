/*
 * Shows a wallet page as a borderless dialog: the coin and cash balances, a list of withdrawal
 * amounts, a button that opens short videos and a two-step guide overlay. Balance and list data
 * arrive through observers registered in onCreate; each list update stores today's view count, may
 * ask the server whether the video feature is on, and then redraws the video button. A withdrawal
 * goes through withdrawCheck, then account binding, or through a full-screen ad whose result leads
 * to withdraw and onWithdrawResult. The guide step is kept in MMKV, so its progress survives
 * restarts of the page.
 */
package com.valdanor.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.xfsue9;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.qyw9;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.xklk5;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.sdk.m.c0.ggjdhsdsd9;
import com.alipay.sdk.m.j0.tdqqgi0;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.alipay.sdk.http.weiak9;
import com.alipay.sdk.web.ImageLoader;
import com.elravo.external.utdid.ta.utdid2.savm8;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.deeplink.iptvovjjd0;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.sensorsdata.analytics.android.sdk.util.oytq2;
import com.tencent.mmkv.MMKV;
import com.valdanor.ad.RemoteDataFetcher;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.api.ApiConfig;
import com.valdanor.withdraw.WithdrawSuccessPage;
import com.valdanor.tabs.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import popup.ConfigUtils;


import ads.ToastUtil;

import display.DisplayUtils;

import ByteStrings.StringDecoder;

import app.coin.UserCoinManager;

import app.launch.PageLauncher;

import app.ads9.AdUtils;

import app.guide.GuideManager;

/**
 * 钱包弹框页面
 *
 */
public class WalletActivity extends ygcg2 {

    /**
     * MMKV key holding a time in milliseconds; the wallet-status request runs only once the
     * current time is past the stored value.
     */
    private static final String REQUEST_SHOW_GET_PACKET_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 剩余引导步数
     */
    public static final String GUIDE_STEP_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 提现流程第二次引导 - 引导用户点击去提现按钮
     */
    public static final int GUIDE_STEP_WITHDRAW = 1;

    /**
     * 提现流程第一次引导 - 引导用户点击看视频按钮
     */
    public static final int GUIDE_STEP_SUPPLEMENT = 2;

    /**
     * Static, so it is set through setListener before the page opens; finish calls it once and
     * then clears it.
     */
    private static QfqWalletDialogListener listener;

    /**
     * 埋点
     */
    private String enterFrom;

    private TextView tvMoney, tvCash, tvOk;

    private ybspawvwjf8 tvGuideText;

    private ImageView ivFinger, ivSupplement, ivWithdraw;

    private ImageView mIvTips;

    /**
     * Today's view count from the list's additional data; clamped to zero in updateVideoCount and,
     * with isShowMyWallet, required to be above zero before videos can open.
     */
    private int videoCount;
    private TextView tvRemainCount;

    private View maskLayer;
    private View root;
    private MyAdapter mAdapter;

    /**
     * Set only by the wallet-status response and false until one arrives; it enables the video
     * button and picks its size.
     */
    private boolean isShowMyWallet;
    private LottieAnimationView mIvWalletFinger;

    /**
     * 缓存提现 Model
     */
    private xfsue9 mCurrentWithdrawModel;
    /**
     * Captured from the adapter just before the withdrawal ad is shown, so onWithdrawResult can
     * post the first-withdraw event once.
     */
    private boolean mFirstWithdraw;

    /**
     * Back presses are swallowed, so the page closes only through finish, for example from the
     * close button.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Overridden so every way of closing the page also notifies the dialog listener.
     */
    @Override
    public void finish() {
        super.finish();
        // Zero animations make the page vanish without a transition, like a dialog.
        overridePendingTransition(0, 0);

        // Clearing after the call keeps a later finish from notifying again and releases the
        // static reference.
        if (listener != null) {
            listener.onDialogClose();
            listener = null;
        }
    }

    public static void setListener(QfqWalletDialogListener listener) {
        WalletActivity.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdUtils.showAd(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        setContentView(xcsokndke7.layout.activity_qfq_wallet);

        Intent intent = getIntent();
        if (intent != null) {
            // The entry source tags every statistics event; a default replaces a missing or empty
            // extra so events are not dropped by the guard in statistics.
            enterFrom = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (TextUtils.isEmpty(enterFrom)) {
            enterFrom = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        statistics(StringDecoder.decode(new byte[]{}, new byte[]{}));

        root = findViewById(xcsokndke7.id.root);
        tvMoney = findViewById(xcsokndke7.id.tv_money);
        tvCash = findViewById(xcsokndke7.id.tv_cash);
        tvRemainCount = findViewById(xcsokndke7.id.tv_remain_count);

        maskLayer = findViewById(xcsokndke7.id.mask_layer);
        ivFinger = findViewById(xcsokndke7.id.iv_finger);
        tvGuideText = findViewById(xcsokndke7.id.tv_guide_text);
        tvOk = findViewById(xcsokndke7.id.tv_ok);

        ivSupplement = findViewById(xcsokndke7.id.iv_supplement);
        ivWithdraw = findViewById(xcsokndke7.id.iv_withdraw);

        mIvWalletFinger = findViewById(xcsokndke7.id.iv_wallet_finger);
        // Tapping the animated finger runs the same handler as the video button through
        // clickSupplement.
        ClickThrottle.setClickEvent(mIvWalletFinger, this::clickSupplement);

        mIvTips = findViewById(xcsokndke7.id.iv_tips);
        ImageLoader.load(mIvTips, xcsokndke7.mipmap.wallet_tips);
        ClickThrottle.setClickEvent(mIvTips, this::onTipsClick);

        app.ads3.AdUtils.hide(ivSupplement);

        View ivHelp = findViewById(xcsokndke7.id.iv_help);
        // INVISIBLE rather than GONE keeps the help icon's space in the layout when the local
        // channel id matches the configured value.
        ivHelp.setVisibility(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}),
                RemoteDataFetcher.getInstance().getLocalChannelId()) ? View.INVISIBLE : View.VISIBLE);
        ClickThrottle.setClickEvent(ivHelp, this::onHelpClick);

        ClickThrottle.setClickEvent(tvOk, this::showGuide);
        ClickThrottle.setClickEvent(ivSupplement, this::onSupplementClick);
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.iv_close), this::onCloseClick);
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.iv_detail), this::navToDetail);
        ClickThrottle.setClickEvent(ivWithdraw, this::onWithdrawButtonClick);

        // Row withdraw taps are routed to withdrawCheck, which applies every eligibility rule.
        mAdapter = new MyAdapter(this::withdrawCheck);
        RecyclerView rvList = findViewById(xcsokndke7.id.rv_list);
        rvList.setAdapter(mAdapter);

        // 监听钱包余额变化
        UserCoinManager.getInstance().getUserState().observe(this, this::onBalanceChanged);

        // 监听提现列表变化
        gfqgusrla5.getWithdrawList().observe(this, this::onWithdrawListLoaded);
    }

    /**
     * 监听钱包余额变化回调
     */
    private void onBalanceChanged(xklk5 data) {
        // Null data or null extension leaves the previous balance text on screen.
        if (data != null && data.ext != null) {
            tvMoney.setText(String.valueOf(data.ext.getCoin()));
            tvCash.setText(String.valueOf(data.ext.getCash()));
        }
    }

    /**
     * 监听提现列表变化回调
     */
    private void onWithdrawListLoaded(qyw9 data) {
        // A null list is ignored entirely, so firstLoadWithdrawList stays true and the guide waits
        // for real data.
        if (data == null) {
            return;
        }
        // 列表
        mAdapter.setData(data.list);
        // 视频计数
        if (data.additional != null) {
            // Without additional data the previous count is kept.
            videoCount = data.additional.todayViewCount;
        }
        // 处理引导显示
        if (firstLoadWithdrawList) {
            // Cleared before showGuide so the refresh on each onResume does not advance the guide
            // again.
            firstLoadWithdrawList = false;
            showGuide();
        }

        // A stored time still in the future skips the request and redraws the button with the
        // current isShowMyWallet.
        long receivePacketShowTime = MMKV.defaultMMKV().decodeLong(REQUEST_SHOW_GET_PACKET_TIME);
        if (System.currentTimeMillis() > receivePacketShowTime) {
            weiak9.㞡(ApiConfig.getBaseUrlV4(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                @Override
                public void onSuccess(JSONObject object) {
                    super.onSuccess(object);
                    if (object != null) {
                        try {
                            // getBoolean throws when the field is missing; the catch then leaves
                            // isShowMyWallet unchanged, while the tips event uses optBoolean and
                            // defaults to false.
                            isShowMyWallet = object.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            tdqqgi0.getInstance().postReceivePacketTipsEvent(object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFinish(boolean flag) {
                    super.onFinish(flag);
                    // Redraws the video button once the request ends, using whatever
                    // isShowMyWallet now holds.
                    updateVideoCount();
                    // When the wallet is not shown and the flag is true, the current day is stored
                    // under a separate key.
                    if (!isShowMyWallet && flag) {
                        MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigUtils.getCurrentDay());
                    }

                }
            });
        } else {
            // No request was made, so the button is redrawn from the existing state.
            updateVideoCount();
        }
    }

    @Override
    public void onResume() {
        // Each resume refreshes the list; the observer from onCreate then runs
        // onWithdrawListLoaded again.
        super.onResume();
        // 进入页面更新提现数据
        gfqgusrla5.refreshWithdrawList();
    }

    /**
     * 首次加载 - 提现列表
     */
    private boolean firstLoadWithdrawList = true;

    /**
     * The stored step counts down: with no value the default 2 shows the video step and stores 1,
     * the next call shows the withdraw step and stores 0, and any later call hides the guide. It
     * runs on first list load, the OK button, the big withdraw button and the video button.
     */
    private void showGuide() {
        int step = MMKV.defaultMMKV().decodeInt(GUIDE_STEP_COUNT, 2);

        if (step != GUIDE_STEP_WITHDRAW && step != GUIDE_STEP_SUPPLEMENT) {
            // The background is set only while no guide shows, and only once, since it is skipped
            // when already present.
            if (root.getBackground() == null) {
                AdUtils.showAd(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                root.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            maskLayer.setVisibility(View.GONE);
            ivFinger.setVisibility(View.GONE);
            tvGuideText.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
            ivWithdraw.setVisibility(View.GONE);
            // 隐藏去提现按钮
            return;
        }

        // The guide needs a clear background, so an existing one is removed once.
        if (root.getBackground() != null) {
            AdUtils.showAd(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            root.setBackground(null);
        }

        if (step == GUIDE_STEP_SUPPLEMENT) {

            // The finger is anchored to the header's top and the video button's end, with dp
            // margins converted to pixels for this screen.
            ViewGroup.LayoutParams layoutParams = ivFinger.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                params.topToTop = xcsokndke7.id.iv_header;
                params.endToEnd = xcsokndke7.id.iv_supplement;
                params.topMargin = DisplayUtils.dpToPx(this, 38);
                params.rightMargin = DisplayUtils.dpToPx(this, 34);
                ivFinger.setLayoutParams(params);
            }

            tvGuideText.setEncodeText(xcsokndke7.string.watch_video_get_coin);

            // Raising the video button's Z puts it above the mask so it stays visible and
            // tappable.
            ivSupplement.setTranslationZ(1);

            ivWithdraw.setVisibility(View.GONE);
        }
        if (step == GUIDE_STEP_WITHDRAW) {

            ViewGroup.LayoutParams layoutParams = ivFinger.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                // For the withdraw step the finger is anchored to the top and end of the
                // withdrawal list.
                params.topToTop = params.endToEnd = xcsokndke7.id.rv_list;
                params.topMargin = DisplayUtils.dpToPx(this, 32);
                params.rightMargin = DisplayUtils.dpToPx(this, 57);
                ivFinger.setLayoutParams(params);
            }

            tvGuideText.setEncodeText(xcsokndke7.string.coin_enough_withdraw);

            // Lowers the video button back under the mask, so only the big withdraw button stands
            // out.
            ivSupplement.setTranslationZ(0);

            ivWithdraw.setVisibility(View.VISIBLE);
        }

        maskLayer.setVisibility(View.VISIBLE);
        ivFinger.setVisibility(View.VISIBLE);
        tvGuideText.setVisibility(View.VISIBLE);
        tvOk.setVisibility(View.VISIBLE);
        // Stores the decremented step, so this guide step is not shown again, even after the page
        // restarts.
        MMKV.defaultMMKV().encode(GUIDE_STEP_COUNT, --step);
    }

    private void showVideoGuide() {
        // Already showing: a repeated failed check does not restart the animation or queue another
        // hide.
        if (mIvWalletFinger.getVisibility() == View.VISIBLE) {
            return;
        }
        mIvTips.setImageResource(xcsokndke7.mipmap.wallet_tips);
        mIvWalletFinger.setVisibility(View.VISIBLE);
        mIvWalletFinger.playAnimation();
        // The finger hides itself after 3000 ms through hideWalletFinger.
        mIvWalletFinger.postDelayed(this::hideWalletFinger, 3000);
    }

    private void hideWalletFinger() {
        mIvWalletFinger.cancelAnimation();
        mIvWalletFinger.setVisibility(View.GONE);
        ImageLoader.load(mIvTips, xcsokndke7.mipmap.wallet_tips);
    }

    private void withdrawCheck(xfsue9 model) {
        // Same rule as the adapter's disabled row: nothing left to withdraw, or neither payout
        // platform, makes the tap do nothing.
        if (model.remain == 0 || !(model.withdrawPlatform.wechat || model.withdrawPlatform.alipay)) {
            return;
        }
        Context context = getApplicationContext();
        String withdraw = ybspawvwjf8.getDecodeText(context, xcsokndke7.string.common_withdraw);
        mCurrentWithdrawModel = model;
        // Logs the tap with the coin amount before the checks, so failed attempts are counted too.
        statistics(withdraw + StringDecoder.decode(new byte[]{}, new byte[]{}), mCurrentWithdrawModel.coin);

        // Not enough coins: the video guide and a toast point to earning more, and the failure
        // reason is logged.
        if (UserCoinManager.getInstance().getCoin() < mCurrentWithdrawModel.coin) {
            showVideoGuide();
            String message = ybspawvwjf8.getDecodeText(context, xcsokndke7.string.your_account_balance_not_enough);
            ToastUtil.showToastMessage(this, message);
            statistics(withdraw + StringDecoder.decode(new byte[]{}, new byte[]{}), mCurrentWithdrawModel.coin, message);
            return;
        }

        // An item may require a view count; when it is not met, the server-given message is shown
        // and logged.
        if (mCurrentWithdrawModel.additional != null
                && !mCurrentWithdrawModel.additional.isMeetViewCount) {
            showVideoGuide();
            ToastUtil.showToastMessage(this, mCurrentWithdrawModel.additional.message);
            statistics(withdraw + StringDecoder.decode(new byte[]{}, new byte[]{}), mCurrentWithdrawModel.coin, mCurrentWithdrawModel.additional.message);
            return;
        }

        // 弹出打款账户选择
        iptvovjjd0.getInstance().bindPlatform(this, mCurrentWithdrawModel, this::onBindPlatformResult);
    }

    private void onBindPlatformResult(Object result) {
        // The binding callback passes a Boolean, unboxed here; true opens the success page for the
        // cached model.
        boolean success = (boolean) result;
        if (success) {
            WithdrawSuccessPage.open(WalletActivity.this, mCurrentWithdrawModel.coin, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onWithdrawButtonClick() {
        // 点击提现大按钮，走默认提现流程
        xfsue9 data = mAdapter.getItemCount() > 0 ? mAdapter.getItem(0) : null;
        // An empty list makes the big button do nothing and leaves the guide where it is.
        if (data != null) {
            withdrawCheck(data);
            // Checks the first row, then advances the guide past the withdraw step.
            showGuide();
        }
    }

    private void onTipsClick() {
        // Same condition as the video button, but this path does not advance the guide.
        if (videoCount > 0 && isShowMyWallet) {
            statistics(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 跳转短视频
            savm8.open(this, false);
        } else {
            ToastUtil.showToastMessage(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 点击看视频按钮
     */
    private void onSupplementClick() {
        // Videos open only when views remain today and the server enabled the feature; otherwise a
        // toast is shown.
        if (videoCount > 0 && isShowMyWallet) {
            statistics(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 跳转短视频
            savm8.open(this, false);
            // Opening a video also advances the guide past the video step.
            showGuide();
        } else {
            ToastUtil.showToastMessage(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onHelpClick() {
        ggjdhsdsd9.open(this, 1);
    }

    private void onCloseClick() {
        // The interaction guide is shown unless remote config hides it; finish runs in both cases.
        if (!RemoteDataFetcher.getInstance().isHideInteraction()) {
            GuideManager.show(this::handleInteractionAfterClose);
        }
        finish();
    }

    private void navToDetail() {
        PageLauncher.reportClick(this);
    }

    /**
     * Coin 0 is later omitted from the event.
     */
    private void statistics(String elementCode) {
        statistics(elementCode, 0);
    }

    /**
     * A null fail reason is later omitted from the event.
     */
    private void statistics(String elementCode, int coin) {
        statistics(elementCode, coin, null);
    }

    /**
     * 调用底层统计
     */
    private void statistics(String elementCode, int coin, String failReason) {
        // Events without an entry source or element code are not sent at all.
        if (TextUtils.isEmpty(enterFrom) || TextUtils.isEmpty(elementCode)) {
            return;
        }
        qkryjrmdhj3 eventRequest = qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), enterFrom)
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), elementCode);
        // Only a positive coin amount and a non-empty fail reason are added as parameters.
        if (coin > 0) {
            eventRequest.params(StringDecoder.decode(new byte[]{}, new byte[]{}), coin);
        }
        if (!TextUtils.isEmpty(failReason)) {
            eventRequest.params(StringDecoder.decode(new byte[]{}, new byte[]{}), failReason);
        }
        eventRequest.send();
    }

    /**
     * 处理交互广告跳转- 关闭时
     */
    private void handleInteractionAfterClose(ctk1 adConfigModel) {
        // A null config means no ad after closing.
        if (adConfigModel == null) return;
        if (adConfigModel.isShowInteractionAfterDialogClose()) {
            // Skips the ad when config hides it after signing and the user has already signed.
            if (RemoteDataFetcher.getInstance().isHideInteractionAfterSigning(adConfigModel) && gfqgusrla5.isHasSigned()) {
                return;
            }
            // The config chooses a full-screen video or an interstitial ad.
            if (adConfigModel.isShowFullScreenInstead()) {
                AdShowHelper.showFullScreenVideo(this, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            } else {
                AdShowHelper.showInterstitial(this, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code is not checked for this request; the first-withdraw state is captured before
        // the ad, and the ad's result decides in handleWithdrawIntent whether to withdraw.
        if (requestCode == 1234) {
            mFirstWithdraw = mAdapter.isFirstWithdraw();
            AdShowHelper.showFullScreenVideo(this, StringDecoder.decode(new byte[]{}, new byte[]{}), (success, msg) -> handleWithdrawIntent(data, success, msg));
            return;
        }
        // The other request code opens the success page only on RESULT_OK, using the cached
        // model's coin amount.
        if (requestCode == 4321 && resultCode == Activity.RESULT_OK) {
            WithdrawSuccessPage.open(this, mCurrentWithdrawModel.coin, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleWithdrawIntent(Intent data, boolean success, String failReason) {
        // A withdrawal needs a successful ad, a returned intent and a withdrawal way above zero;
        // any other result does nothing.
        if (success && data != null) {
            final int withdrawWay = data.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (withdrawWay > 0) {
                withdraw(withdrawWay);
            }
        }
    }

    /**
     * 提现请求
     */
    private void withdraw(int withdrawType) {
        // Carries the entry source, chosen way, bound platform and the model's flag, or an empty
        // flag when the model has no additional data.
        oytq2 request = new oytq2(enterFrom, withdrawType,
                iptvovjjd0.getInstance().getBinPlatform(),
                mCurrentWithdrawModel.additional != null ? mCurrentWithdrawModel.additional.flag : "");
        iptvovjjd0.getInstance().withdraw(WalletActivity.this, request, this::onWithdrawResult);
    }

    /**
     * 提现回调
     */
    private void onWithdrawResult(Object object) {
        if (object != null) {
            oytq2 request = (oytq2) object;
            // Cleared before posting, so the first-withdraw event is sent at most once per
            // captured state.
            if (mFirstWithdraw) {
                mFirstWithdraw = false;
                tdqqgi0.getInstance().postFirstWithdrawEvent();
            }
            String platform;
            // Type 1 uses a fixed label; any other type is labelled with the common_alipay string.
            if (request.withdrawType == 1) {
                platform = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                platform = ybspawvwjf8.getDecodeText(getApplicationContext(), xcsokndke7.string.common_alipay);
            }
            String s = ybspawvwjf8.getDecodeText(getApplicationContext(), xcsokndke7.string.common_withdraw);
            String yuan = ybspawvwjf8.getDecodeText(getApplicationContext(), xcsokndke7.string.common_yuan);
            String account = ybspawvwjf8.getDecodeText(getApplicationContext(), xcsokndke7.string.common_account);
            String message;
            // Coins are shown in units of 10000: 5000 coins gives 0.5 by float division, while
            // 25000 gives 2 by whole-number division.
            if (request.coin < 10000) {
                message = JsonUtils.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        s, request.coin / 10000f, yuan, platform, account);
            } else {
                message = JsonUtils.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        s, request.coin / 10000, yuan, platform, account);
            }
            ToastUtil.showToastMessage(this, message);
        }
    }

    /**
     * Binds one withdrawal row; the top and bottom amount texts swap visibility between disabled
     * and enabled looks.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMoneyTop, tvMoneyBottom, tvMoneyCenter;
        public ImageView ivPacket, ivWithdraw;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMoneyTop = itemView.findViewById(xcsokndke7.id.tv_money_top);
            tvMoneyBottom = itemView.findViewById(xcsokndke7.id.tv_money_bottom);
            tvMoneyCenter = itemView.findViewById(xcsokndke7.id.tv_money_center);
            ivPacket = itemView.findViewById(xcsokndke7.id.iv_packet);
            ivWithdraw = itemView.findViewById(xcsokndke7.id.iv_withdraw);
        }

        /**
         * Disabled
         */
        public void setFinished() {
            // Disabled look: the amount shows on top, and the packet and button use disabled
            // images.
            tvMoneyTop.setVisibility(View.VISIBLE);
            tvMoneyBottom.setVisibility(View.GONE);
            ivPacket.setImageResource(xcsokndke7.mipmap.bg_packet_withdraw_disabled);
            ivWithdraw.setImageResource(xcsokndke7.mipmap.ic_btn_withdraw_disabled);
        }

        /**
         * Enabled
         */
        public void setNormal() {
            // Enabled look: the amount shows at the bottom, with the normal packet and button
            // images.
            tvMoneyTop.setVisibility(View.GONE);
            tvMoneyBottom.setVisibility(View.VISIBLE);
            ivPacket.setImageResource(xcsokndke7.mipmap.bg_packet_withdraw);
            ivWithdraw.setImageResource(xcsokndke7.mipmap.ic_btn_withdraw);
        }
    }

    /**
     * Holds its own copy of the withdrawal list and sends row taps to the listener given at
     * creation.
     */
    public static class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        /**
         * Replaced in place by setData; the activity reads it back through getItem and
         * isFirstWithdraw.
         */
        private final List<xfsue9> data = new ArrayList<>();
        private final OnWithdrawClickListener listener;

        public MyAdapter(OnWithdrawClickListener listener) {
            this.listener = listener;
        }

        public interface OnWithdrawClickListener {

            void onClick(xfsue9 model);
        }

        private void onItemClick(xfsue9 model) {
            if (listener != null) {
                listener.onClick(model);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(xcsokndke7.layout.item_qfq_wallet_withdraw, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Amounts are formatted as in the withdraw toast: under 10000 coins with a float
            // fraction, otherwise divided as whole numbers, plus the raw coin count in the center.
            final xfsue9 data = this.data.get(position);
            String unit = ybspawvwjf8.getDecodeText(holder.tvMoneyTop.getContext(), xcsokndke7.string.common_yuan);
            String moneyText;
            if (data.coin < 10000) {
                moneyText = JsonUtils.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.coin / 10000f, unit);
            } else {
                moneyText = JsonUtils.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.coin / 10000, unit);
            }
            holder.tvMoneyTop.setText(moneyText);
            holder.tvMoneyBottom.setText(moneyText);
            holder.tvMoneyCenter.setText(String.valueOf(data.coin));

            // A row is disabled when nothing remains or neither payout platform is enabled, the
            // same rule withdrawCheck enforces.
            if (data.remain == 0
                    || !(data.withdrawPlatform.wechat || data.withdrawPlatform.alipay)) {
                holder.setFinished();
            } else {
                // 正常
                holder.setNormal();
            }
            app.ads3.AdUtils.hide(holder.ivWithdraw);
            // The click is bound even on disabled rows; withdrawCheck ignores those taps.
            ClickThrottle.setClickEvent(holder.ivWithdraw, () -> onItemClick(data));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * @return 首次提现
         */
        public boolean isFirstWithdraw() {
            // True when the list has rows and the first one still has withdrawals remaining.
            return !data.isEmpty() && data.get(0).remain > 0;
        }

        public xfsue9 getItem(int position) {
            return data.get(position);
        }

        /**
         * Clearing first and copying the items keeps the adapter's list separate from the
         * caller's; null leaves it empty.
         */
        public void setData(List<xfsue9> list) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    private void clickSupplement() {
        // callOnClick runs the video button's own listener, so the finger and the button share the
        // same checks.
        ivSupplement.callOnClick();
    }

    private void updateVideoCount() {
        // A negative count from the server is shown and treated as zero.
        if (videoCount < 0) {
            videoCount = 0;
        }
        // The cast assumes the video button's parent supplies margin layout params.
        ConstraintLayout.MarginLayoutParams marginLayoutParams = (ConstraintLayout.MarginLayoutParams) ivSupplement.getLayoutParams();
        // Enabled mode uses a taller button with a smaller top margin and an enabled image only
        // when views remain; otherwise a shorter, always-disabled button is shown.
        if (isShowMyWallet) {
            marginLayoutParams.height = DisplayUtils.dpToPx(this, 43);
            marginLayoutParams.topMargin = DisplayUtils.dpToPx(this, 10);
            ivSupplement.setLayoutParams(marginLayoutParams);
            ImageLoader.load(ivSupplement, videoCount > 0 ? xcsokndke7.mipmap.ic_qfq_wallet_supplement :
                    xcsokndke7.mipmap.ic_qfq_wallet_supplement_disabled);
        } else {
            marginLayoutParams.height = DisplayUtils.dpToPx(this, 32.5f);
            marginLayoutParams.topMargin = DisplayUtils.dpToPx(this, 16);
            ivSupplement.setLayoutParams(marginLayoutParams);
            ImageLoader.load(ivSupplement, xcsokndke7.mipmap.ic_qfq_wallet_supplement_disabled);
        }
        // The remaining-views label uses the clamped count, formatted with the device locale.
        tvRemainCount.setText(String.format(Locale.getDefault(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), videoCount));
    }

    public interface QfqWalletDialogListener {
        void onDialogClose();
    }
}
