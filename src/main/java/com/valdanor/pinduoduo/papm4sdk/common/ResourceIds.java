/*
 * Gives this package its own names for the app module's resources. Each constant is read from the
 * same-named field of the app's generated R class, grouped by resource type as R is. Code here can
 * write ResourceIds.id.web_view where it would otherwise write the app's R.id.web_view, and it
 * gets the same number. If the app renames or removes a resource, this class fails to compile, so
 * both must change together. Every nested class has a private constructor and holds only
 * constants.
 */
package com.valdanor.pinduoduo.papm4sdk.common;

import wifi.stats.yijianlian.chuxingtong.R;

public final class ResourceIds {

    public static final class anim {

        private anim() {
        }

        public static final int qfq_360_anim_rotate = R.anim.qfq_360_anim_rotate;

        public static final int qfq_alpha_in = R.anim.qfq_alpha_in;

        public static final int qfq_alpha_out = R.anim.qfq_alpha_out;

    }

    public static final class drawable {

        private drawable() {
        }

        public static final int qfq_web_error = R.drawable.qfq_web_error;

    }

    /**
     * View IDs. Each equals the app's R.id value of the same name, so a lookup with it finds the
     * view that layout XML tagged with that name.
     */
    public static final class id {

        private id() {
        }

        public static final int iv_back = R.id.iv_back;

        public static final int packRewardAdContainer = R.id.packRewardAdContainer;

        public static final int packRewardCloseIv = R.id.packRewardCloseIv;

        public static final int packRewardOpenFl = R.id.packRewardOpenFl;

        public static final int packRewardOpenIv = R.id.packRewardOpenIv;

        public static final int packRewardText1Tv = R.id.packRewardText1Tv;

        public static final int packRewardText2Tv = R.id.packRewardText2Tv;

        public static final int packRewardText3Tv = R.id.packRewardText3Tv;

        public static final int packRewardTv = R.id.packRewardTv;

        public static final int qfq_net_error_img = R.id.qfq_net_error_img;

        public static final int qfq_net_error_title = R.id.qfq_net_error_title;

        public static final int qfq_pop_ad_close_iv = R.id.qfq_pop_ad_close_iv;

        public static final int qfq_pop_ad_close_rl = R.id.qfq_pop_ad_close_rl;

        public static final int qfq_pop_ad_container = R.id.qfq_pop_ad_container;

        public static final int qfq_pop_ad_count_tv = R.id.qfq_pop_ad_count_tv;

        public static final int qfq_pop_ad_root_rl = R.id.qfq_pop_ad_root_rl;

        public static final int qfq_pull_dialog_circle_iv = R.id.qfq_pull_dialog_circle_iv;

        public static final int qfq_pull_dialog_coin_Iv = R.id.qfq_pull_dialog_coin_Iv;

        public static final int qfq_pull_dialog_coin_tv = R.id.qfq_pull_dialog_coin_tv;

        public static final int qfq_pull_dialog_total_coin_tv = R.id.qfq_pull_dialog_total_coin_tv;

        public static final int qfq_pull_dialog_video_tip_tv = R.id.qfq_pull_dialog_video_tip_tv;

        public static final int reloadPageBtn = R.id.reloadPageBtn;

        public static final int web_view = R.id.web_view;

    }

    /**
     * Layout resource IDs, each equal to the app's R.layout value of the same name.
     */
    public static final class layout {

        private layout() {
        }

        public static final int activity_local_web = R.layout.activity_local_web;

        public static final int qfq_activity_pack_pop_2 = R.layout.qfq_activity_pack_pop_2;

        public static final int qfq_activity_pop_ad = R.layout.qfq_activity_pop_ad;

        public static final int qfq_activity_video_dialog1 = R.layout.qfq_activity_video_dialog1;

        public static final int qfq_view_network_err = R.layout.qfq_view_network_err;

    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int qfq_reward_countdown_black_close = R.mipmap.qfq_reward_countdown_black_close;

    }

    public static final class style {

        private style() {
        }

        /**
         * A theme style ID, taken from R.style like the other constants.
         */
        public static final int QFQFullTranslucentTheme = R.style.QFQFullTranslucentTheme;

    }
}
