package com.alipay.sdk.m.j0;

import androidx.appcompat.graphics.drawable.jmqgwj2;

import com.elravo.logger.dlqifg1;
import com.elravo.sdk.common.model.CodeEvent;
import com.valdanor.ad.coluv7;
import com.valdanor.h.gurvg8;

import event.EventBusHolder;

/**
 * 应用内事件的发送
 */
public class tdqqgi0 {

    private static final tdqqgi0 INSTANCE = new tdqqgi0();

    public static tdqqgi0 getInstance() {
        return INSTANCE;
    }

    /** 勋章进度更新 */
    public void postUpdateMedalEvent() {
        EventBusHolder.getInstance().post(new CodeEvent(5, null));
    }

    /** 运动轨迹更新 */
    public void postUpdateTrendEvent() {
        EventBusHolder.getInstance().post(new CodeEvent(6, null));
    }

    /** 支付宝入口信息 (code 3, read by the main screen) */
    public void postCheckAlipayEntranceEvent(jmqgwj2 entranceInfo) {
        EventBusHolder.getInstance().post(new CodeEvent(3, entranceInfo));
    }

    /** 领红包提示 (code 4) */
    public void postReceivePacketTipsEvent(boolean delaySendTips) {
        EventBusHolder.getInstance().post(new CodeEvent(4, delaySendTips));
    }

    /** 新人/签到奖励领取结果 (code 7) */
    public void postRewardResultEvent(boolean isNewcomerReward, boolean isReceived) {
        EventBusHolder.getInstance().post(new CodeEvent(7, new gurvg8(isNewcomerReward, isReceived)));
    }

    /** 奖励弹窗 (code 8, read by the tab host) */
    public void postGetRewardEvent(int reward, int type) {
        EventBusHolder.getInstance().post(new CodeEvent(8, new coluv7(reward, type)));
    }

    /** 签到页关闭 (code 11: no screen of the app subscribes to it) */
    public void postCheckInCloseEvent() {
        EventBusHolder.getInstance().post(new CodeEvent(11, null));
    }

    /** 首次提现 (code 12: no screen of the app subscribes to it) */
    public void postFirstWithdrawEvent() {
        EventBusHolder.getInstance().post(new CodeEvent(12, null));
    }

    /** 在网页 Tab 里执行 JS (code 9, read by the main screen) */
    public void postRunJsEvent(String relativeUrl, String javaScript) {
        EventBusHolder.getInstance().post(new CodeEvent(9, new dlqifg1(relativeUrl, javaScript)));
    }

    /** 转盘/红包提示 (code 13, read by the main screen, which shows RewardGuideDialog) */
    public void postShowTurntableTipEvent() {
        EventBusHolder.getInstance().post(new CodeEvent(13, null));
    }
}
