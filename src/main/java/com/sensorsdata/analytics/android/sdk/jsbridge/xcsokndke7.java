/*
 * Re-exports part of the application's generated R resources under the jsbridge package, in nested
 * drawable, id, layout, string, style and styleable holders. Every field is assigned directly from
 * the R field of the same name, so its value always equals that entry. Some drawable and id
 * entries repeat those in the exceptions package holder of the same simple name, and both give
 * identical ids.
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

import wifi.stats.yijianlian.chuxingtong.R;

/**
 * Only a namespace for the nested holders. A class with this simple name also lives in the
 * exceptions package, so code importing both must qualify one.
 */
public final class xcsokndke7 {

    /**
     * Drawable ids for image and background setters. The private constructor below keeps the
     * holder uninstantiable outside itself.
     */
    public static final class drawable {

        private drawable() {
        }

        /**
         * Each value is read from R.drawable. It is either copied when the class initializes or
         * folded in at compile time if the R field is constant, and in both cases it stays equal
         * to R.
         */
        public static final int bg_bottom_tab_view = R.drawable.bg_bottom_tab_view;

        public static final int five_gray = R.drawable.five_gray;

        public static final int icon_default_tab = R.drawable.icon_default_tab;

        public static final int normal_btn = R.drawable.normal_btn;

        public static final int qfq_shape_dialog_white_bg = R.drawable.qfq_shape_dialog_white_bg;

        public static final int sign_more_btn = R.drawable.sign_more_btn;

        public static final int sign_red_btn_bg = R.drawable.sign_red_btn_bg;

        public static final int ten_gray = R.drawable.ten_gray;

        public static final int ten_gray_big = R.drawable.ten_gray_big;

        public static final int ten_green_big = R.drawable.ten_green_big;

        public static final int tian_dark = R.drawable.tian_dark;

        public static final int tian_gray_bottom = R.drawable.tian_gray_bottom;

        public static final int tian_green_bottom = R.drawable.tian_green_bottom;

        /**
         * From here to the end of this holder, the entries match those in the exceptions drawable
         * holder one for one.
         */
        public static final int user_coin_agreement = R.drawable.user_coin_agreement;

        public static final int user_coin_feedback = R.drawable.user_coin_feedback;

        public static final int user_coin_person = R.drawable.user_coin_person;

        public static final int user_coin_person_info = R.drawable.user_coin_person_info;

        public static final int user_coin_privacy = R.drawable.user_coin_privacy;

        public static final int user_coin_sdk = R.drawable.user_coin_sdk;

        public static final int user_coin_version = R.drawable.user_coin_version;

        public static final int user_coin_withdraw = R.drawable.user_coin_withdraw;

        public static final int user_permission = R.drawable.user_permission;

    }

    /**
     * View ids for findViewById. A lookup on a tree whose layout lacks the id returns null.
     */
    public static final class id {

        private id() {
        }

        public static final int ad_container = R.id.ad_container;

        public static final int advertIv = R.id.advertIv;

        public static final int broastTv = R.id.broastTv;

        public static final int btn_negative = R.id.btn_negative;

        public static final int btn_normal = R.id.btn_normal;

        public static final int btn_positive = R.id.btn_positive;

        public static final int btn_red_packet = R.id.btn_red_packet;

        public static final int content = R.id.content;

        public static final int descTv = R.id.descTv;

        public static final int et_content = R.id.et_content;

        public static final int iconIv = R.id.iconIv;

        public static final int imageIv = R.id.imageIv;

        public static final int iv_close = R.id.iv_close;

        /**
         * Seven day-background ids, one per day, kept as loose constants. Code that walks the days
         * needs its own day-to-id table.
         */
        public static final int iv_day1_bg = R.id.iv_day1_bg;

        public static final int iv_day2_bg = R.id.iv_day2_bg;

        public static final int iv_day3_bg = R.id.iv_day3_bg;

        public static final int iv_day4_bg = R.id.iv_day4_bg;

        public static final int iv_day5_bg = R.id.iv_day5_bg;

        public static final int iv_day6_bg = R.id.iv_day6_bg;

        public static final int iv_day7_bg = R.id.iv_day7_bg;

        public static final int iv_icon = R.id.iv_icon;

        public static final int iv_open = R.id.iv_open;

        public static final int ll_action = R.id.ll_action;

        public static final int ll_parent = R.id.ll_parent;

        /**
         * The lv_day ids follow the same one-through-seven pattern as the backgrounds above, again
         * with no array that joins them.
         */
        public static final int lv_day1 = R.id.lv_day1;

        public static final int lv_day2 = R.id.lv_day2;

        public static final int lv_day3 = R.id.lv_day3;

        public static final int lv_day4 = R.id.lv_day4;

        public static final int lv_day5 = R.id.lv_day5;

        public static final int lv_day6 = R.id.lv_day6;

        public static final int lv_day7 = R.id.lv_day7;

        public static final int moreIv = R.id.moreIv;

        public static final int moreTv = R.id.moreTv;

        public static final int recyclerView = R.id.recyclerView;

        public static final int subtitleTv = R.id.subtitleTv;

        public static final int taskPnl = R.id.taskPnl;

        public static final int titleTv = R.id.titleTv;

        public static final int tv_action = R.id.tv_action;

        public static final int tv_check_in_info = R.id.tv_check_in_info;

        public static final int tv_content = R.id.tv_content;

        /**
         * Coin ids exist only for days 1, 2, 4, 5 and 6, while state ids exist for every day from
         * 1 to 7. A table indexed by day must not expect a coin id for day 3 or day 7.
         */
        public static final int tv_day1_coin = R.id.tv_day1_coin;

        public static final int tv_day1_state = R.id.tv_day1_state;

        public static final int tv_day2_coin = R.id.tv_day2_coin;

        public static final int tv_day2_state = R.id.tv_day2_state;

        public static final int tv_day3_state = R.id.tv_day3_state;

        public static final int tv_day4_coin = R.id.tv_day4_coin;

        public static final int tv_day4_state = R.id.tv_day4_state;

        public static final int tv_day5_coin = R.id.tv_day5_coin;

        public static final int tv_day5_state = R.id.tv_day5_state;

        public static final int tv_day6_coin = R.id.tv_day6_coin;

        public static final int tv_day6_state = R.id.tv_day6_state;

        public static final int tv_day7_state = R.id.tv_day7_state;

        public static final int tv_desc = R.id.tv_desc;

        public static final int tv_name = R.id.tv_name;

        public static final int tv_record = R.id.tv_record;

        public static final int tv_tips = R.id.tv_tips;

        public static final int tv_title = R.id.tv_title;

        public static final int view_divider = R.id.view_divider;

        public static final int view_dot = R.id.view_dot;

    }

    /**
     * Layout ids for inflation. Each one ties to a layout XML file, and renaming that file breaks
     * compilation here until this field is updated.
     */
    public static final class layout {

        private layout() {
        }

        public static final int activity_qfq_check_in_3 = R.layout.activity_qfq_check_in_3;

        public static final int activity_qfq_check_in_packet = R.layout.activity_qfq_check_in_packet;

        public static final int activity_qfq_newcomer_reward = R.layout.activity_qfq_newcomer_reward;

        public static final int dialog_qfq_editable = R.layout.dialog_qfq_editable;

        public static final int layout_usercenter_setting_item = R.layout.layout_usercenter_setting_item;

        public static final int layout_usercenter_task_item = R.layout.layout_usercenter_task_item;

        /**
         * The qfq_ad_ layouts are separate resources. Which one a screen inflates is decided by
         * calling code, not by anything in this holder.
         */
        public static final int qfq_ad_group_pic = R.layout.qfq_ad_group_pic;

        public static final int qfq_ad_large_pic = R.layout.qfq_ad_large_pic;

        public static final int qfq_ad_large_video = R.layout.qfq_ad_large_video;

        public static final int qfq_ad_small_pic = R.layout.qfq_ad_small_pic;

        public static final int qfq_ad_tt_video = R.layout.qfq_ad_tt_video;

        public static final int qfq_ad_vertical_pic = R.layout.qfq_ad_vertical_pic;

        /**
         * Three tab item layouts plus qfq_tab_layout. Each is an independent id, and the code does
         * not derive one from another.
         */
        public static final int qfq_item_tab = R.layout.qfq_item_tab;

        public static final int qfq_no_clip_children_item_tab = R.layout.qfq_no_clip_children_item_tab;

        public static final int qfq_protruding_item_tab = R.layout.qfq_protruding_item_tab;

        public static final int qfq_tab_layout = R.layout.qfq_tab_layout;

    }

    /**
     * String resource ids, resolved through Context.getString.
     */
    public static final class string {

        private string() {
        }

        public static final int component_4_check_in_btn_normal = R.string.component_4_check_in_btn_normal;

        public static final int component_4_check_in_packet_tips = R.string.component_4_check_in_packet_tips;

        public static final int component_4_check_in_packet_title = R.string.component_4_check_in_packet_title;

        public static final int component_4_np_reward_btn = R.string.component_4_np_reward_btn;

        public static final int component_4_np_reward_desc = R.string.component_4_np_reward_desc;

        public static final int component_4_np_reward_tips = R.string.component_4_np_reward_tips;

        /**
         * The qfq_tag_gm_native_ entries are ordinary string resources. Anything they are used for
         * is set by the code that reads them.
         */
        public static final int qfq_tag_gm_native_callToAction = R.string.qfq_tag_gm_native_callToAction;

        public static final int qfq_tag_gm_native_descriptionText = R.string.qfq_tag_gm_native_descriptionText;

        public static final int qfq_tag_gm_native_dislike = R.string.qfq_tag_gm_native_dislike;

        public static final int qfq_tag_gm_native_group_content = R.string.qfq_tag_gm_native_group_content;

        public static final int qfq_tag_gm_native_group_image1 = R.string.qfq_tag_gm_native_group_image1;

        public static final int qfq_tag_gm_native_group_image2 = R.string.qfq_tag_gm_native_group_image2;

        public static final int qfq_tag_gm_native_group_image3 = R.string.qfq_tag_gm_native_group_image3;

        public static final int qfq_tag_gm_native_iconImage = R.string.qfq_tag_gm_native_iconImage;

        public static final int qfq_tag_gm_native_logo = R.string.qfq_tag_gm_native_logo;

        public static final int qfq_tag_gm_native_mainImage = R.string.qfq_tag_gm_native_mainImage;

        public static final int qfq_tag_gm_native_main_content = R.string.qfq_tag_gm_native_main_content;

        public static final int qfq_tag_gm_native_source = R.string.qfq_tag_gm_native_source;

        public static final int qfq_tag_gm_native_title = R.string.qfq_tag_gm_native_title;

        public static final int qfq_tag_gm_native_type_all = R.string.qfq_tag_gm_native_type_all;

        public static final int qfq_tag_gm_native_type_group = R.string.qfq_tag_gm_native_type_group;

        public static final int qfq_tag_gm_native_type_large = R.string.qfq_tag_gm_native_type_large;

        public static final int qfq_tag_gm_native_type_small = R.string.qfq_tag_gm_native_type_small;

        public static final int qfq_tag_gm_native_type_vertical = R.string.qfq_tag_gm_native_type_vertical;

        public static final int qfq_tag_gm_native_type_video = R.string.qfq_tag_gm_native_type_video;

        public static final int qfq_tag_gm_native_video = R.string.qfq_tag_gm_native_video;

    }

    /**
     * Style ids, usable wherever Android takes a theme or style resource, such as a dialog
     * constructor.
     */
    public static final class style {

        private style() {
        }

        public static final int QfqDialogTranslucentTheme = R.style.QfqDialogTranslucentTheme;

    }

    /**
     * Styleable entries follow Android's pattern: an int array of attribute ids, plus index
     * constants into that array.
     */
    public static final class styleable {

        private styleable() {
        }

        /**
         * Only the array reference is final and copied here, so this field and
         * R.styleable.QfqBannerAdView name the same array object. Pass it to
         * obtainStyledAttributes to read a view's XML attributes.
         */
        public static final int[] QfqBannerAdView = R.styleable.QfqBannerAdView;

        /**
         * Index into the TypedArray returned for QfqBannerAdView. It is valid only with an array
         * obtained through the styleable above.
         */
        public static final int QfqBannerAdView_qfq_auto_load_banner = R.styleable.QfqBannerAdView_qfq_auto_load_banner;

        public static final int QfqBannerAdView_qfq_banner_ad_code = R.styleable.QfqBannerAdView_qfq_banner_ad_code;

        public static final int QfqBannerAdView_qfq_interval = R.styleable.QfqBannerAdView_qfq_interval;

    }
}
