/*
 * Another table of the app's resource IDs, in nested classes named after resource types, with each
 * constant copied from the same-named field of the app's R. Several names also appear in
 * ResourceIds, such as qfq_alpha_in, qfq_web_error and reloadPageBtn. Both classes read the same R
 * field, so they give the same number. A resource added here must already exist in the app's R, or
 * this class fails to compile.
 */
package com.valdanor.pinduoduo.papm4sdk.common;

import wifi.stats.yijianlian.chuxingtong.R;

public final class xcsokndke7 {

    public static final class anim {

        private anim() {
        }

        public static final int qfq_360_anim_rotate = R.anim.qfq_360_anim_rotate;

        public static final int qfq_alpha_in = R.anim.qfq_alpha_in;

        public static final int qfq_alpha_out = R.anim.qfq_alpha_out;

        public static final int qfq_right_anim_enter = R.anim.qfq_right_anim_enter;

    }

    /**
     * qfq_colorSdkBg is a color resource ID, not a color value, so it must be resolved through the
     * app's resources before it can be used as a color.
     */
    public static final class color {

        private color() {
        }

        public static final int qfq_colorSdkBg = R.color.qfq_colorSdkBg;

    }

    /**
     * Drawable resource IDs. These are references to be resolved through resources, not drawables
     * themselves.
     */
    public static final class drawable {

        private drawable() {
        }

        public static final int default_loading = R.drawable.default_loading;

        public static final int qfq_loading = R.drawable.qfq_loading;

        public static final int qfq_page_ad_get_anim = R.drawable.qfq_page_ad_get_anim;

        public static final int qfq_web_error = R.drawable.qfq_web_error;

    }

    /**
     * View IDs from the app's R.id. As in each nested class, the private constructor keeps this
     * holder from being instantiated.
     */
    public static final class id {

        private id() {
        }

        public static final int adContent = R.id.adContent;

        public static final int adDefaultIv = R.id.adDefaultIv;

        public static final int adDownTv = R.id.adDownTv;

        public static final int adGet = R.id.adGet;

        public static final int adIv = R.id.adIv;

        public static final int adIvLayout = R.id.adIvLayout;

        public static final int ad_container = R.id.ad_container;

        public static final int back_iv = R.id.back_iv;

        public static final int closeBtnRl = R.id.closeBtnRl;

        public static final int close_iv = R.id.close_iv;

        public static final int countDownTv = R.id.countDownTv;

        public static final int countdownIv = R.id.countdownIv;

        public static final int loadingIv = R.id.loadingIv;

        public static final int netErrorView = R.id.netErrorView;

        public static final int progress = R.id.progress;

        public static final int redpackRl = R.id.redpackRl;

        public static final int refresh_iv = R.id.refresh_iv;

        public static final int reloadPageBtn = R.id.reloadPageBtn;

        public static final int swiperefreshlayout = R.id.swiperefreshlayout;

        public static final int tbsWebview = R.id.tbsWebview;

        public static final int title_tv = R.id.title_tv;

        public static final int toolbar_rl = R.id.toolbar_rl;

        public static final int tv_action = R.id.tv_action;

        public static final int tv_feedback = R.id.tv_feedback;

        public static final int tv_info = R.id.tv_info;

        public static final int tv_tips = R.id.tv_tips;

    }

    public static final class layout {

        private layout() {
        }

        public static final int qfq_activity_broswer2_x5 = R.layout.qfq_activity_broswer2_x5;

        public static final int qfq_activity_broswer_x5 = R.layout.qfq_activity_broswer_x5;

        public static final int qfq_activity_page_ad_layout = R.layout.qfq_activity_page_ad_layout;

        public static final int qfq_activity_risk = R.layout.qfq_activity_risk;

        public static final int qfq_fragment_broswer = R.layout.qfq_fragment_broswer;

    }
}
