/*
 * Repeats resource IDs from the app's generated R class under nested holders named id, layout,
 * mipmap, string and style, so code can write xcsokndke7.id.btn_confirm without importing R. Each
 * field takes its value from the R field of the same name and type, so the two always point at the
 * same resource. Nothing here is computed; the nested classes only group constants by resource
 * kind.
 */
package com.sensorsdata.analytics.android.sdk.advert.oaid.impl;

import wifi.stats.yijianlian.chuxingtong.R;

public final class xcsokndke7 {

    /**
     * View IDs for findViewById; each name must exist as an R.id entry, so renaming or removing an
     * ID in a layout breaks compilation in this file.
     */
    public static final class id {

        /**
         * Private constructor keeps this holder from being instantiated; every nested class here
         * follows the same pattern.
         */
        private id() {
        }

        /**
         * The buttons, images and texts below are the dialog and reward screen views, grouped by
         * prefix: btn_ for buttons, iv_ for images, tv_ for texts, ll_ for a linear layout.
         */
        public static final int btn_cancel = R.id.btn_cancel;

        public static final int btn_confirm = R.id.btn_confirm;

        public static final int fragment_container = R.id.fragment_container;

        public static final int iv_answer = R.id.iv_answer;

        public static final int iv_back = R.id.iv_back;

        public static final int iv_bg = R.id.iv_bg;

        public static final int iv_close = R.id.iv_close;

        public static final int iv_light = R.id.iv_light;

        public static final int iv_packet = R.id.iv_packet;

        public static final int iv_receive = R.id.iv_receive;

        public static final int iv_receive_double = R.id.iv_receive_double;

        public static final int iv_received = R.id.iv_received;

        public static final int iv_title = R.id.iv_title;

        public static final int iv_withdraw = R.id.iv_withdraw;

        /**
         * ll_again and tv_again are separate IDs, so a click handler and the text it shows can be
         * set on different views.
         */
        public static final int ll_again = R.id.ll_again;

        /**
         * A Lottie animation view's ID; code that starts or stops the animation looks it up
         * through this field.
         */
        public static final int lottie_packet_reward = R.id.lottie_packet_reward;

        /**
         * The pager ID on the character screen; code that sets its adapter finds it through this
         * constant.
         */
        public static final int pager_character = R.id.pager_character;

        public static final int root = R.id.root;

        public static final int tv_again = R.id.tv_again;

        public static final int tv_answer = R.id.tv_answer;

        public static final int tv_cancel = R.id.tv_cancel;

        public static final int tv_content = R.id.tv_content;

        public static final int tv_correct_reward = R.id.tv_correct_reward;

        public static final int tv_countdown = R.id.tv_countdown;

        public static final int tv_money = R.id.tv_money;

        public static final int tv_no_received = R.id.tv_no_received;

        public static final int tv_reward = R.id.tv_reward;

        public static final int tv_tip = R.id.tv_tip;

        public static final int tv_tips = R.id.tv_tips;

        public static final int tv_withdraw_tips = R.id.tv_withdraw_tips;

    }

    /**
     * Layout resource IDs, named after the answer, character and newcomer-reward screens and the
     * result, reward and guide dialogs they point to.
     */
    public static final class layout {

        private layout() {
        }

        public static final int activity_answer_correct = R.layout.activity_answer_correct;

        public static final int activity_character = R.layout.activity_character;

        public static final int activity_game_newcomer_reward = R.layout.activity_game_newcomer_reward;

        public static final int activity_newcomer_second_reward = R.layout.activity_newcomer_second_reward;

        public static final int dialog_answer_result = R.layout.dialog_answer_result;

        /**
         * The v2 suffix belongs to the resource name itself; this field follows whichever layout
         * R.layout.dialog_game_correct_reward_v2 is.
         */
        public static final int dialog_game_correct_reward_v2 = R.layout.dialog_game_correct_reward_v2;

        public static final int dialog_reward_guide = R.layout.dialog_reward_guide;

    }

    /**
     * Image resource IDs from the mipmap folders: background, title and packet images for the
     * answer and reward screens.
     */
    public static final class mipmap {

        private mipmap() {
        }

        public static final int ic_check_in_answer_correct_bg = R.mipmap.ic_check_in_answer_correct_bg;

        public static final int ic_check_in_answer_wrong_bg = R.mipmap.ic_check_in_answer_wrong_bg;

        public static final int ic_common_reward_title = R.mipmap.ic_common_reward_title;

        public static final int ic_correct_packet_v2 = R.mipmap.ic_correct_packet_v2;

        public static final int ic_correct_reward_title = R.mipmap.ic_correct_reward_title;

    }

    /**
     * String resource IDs; the text itself lives in the string resources, so wording changes
     * belong there and not in this file.
     */
    public static final class string {

        private string() {
        }

        public static final int common_coin = R.string.common_coin;

        public static final int common_double = R.string.common_double;

        public static final int common_earn = R.string.common_earn;

        public static final int common_hongbao = R.string.common_hongbao;

        public static final int common_newcomer_reward = R.string.common_newcomer_reward;

        public static final int common_receive = R.string.common_receive;

        public static final int common_withdraw = R.string.common_withdraw;

        public static final int common_yuan = R.string.common_yuan;

        /**
         * not_receive, receive_reward and receive_multi_reward are separate IDs, so each button
         * label can change on its own.
         */
        public static final int not_receive = R.string.not_receive;

        public static final int receive_multi_reward = R.string.receive_multi_reward;

        public static final int receive_reward = R.string.receive_reward;

    }

    /**
     * Style resource IDs for the translucent and transparent dialog themes; the theme attributes
     * are defined in the style resources.
     */
    public static final class style {

        private style() {
        }

        public static final int QfqDialogTranslucentTheme = R.style.QfqDialogTranslucentTheme;

        public static final int dialog_transparent_style = R.style.dialog_transparent_style;

    }
}
