/*
 * Re-exports a fixed set of the application's generated R resource identifiers under this package.
 * They are grouped into nested holder classes that mirror R's own drawable, id, layout, mipmap and
 * string sections. Each constant is assigned straight from the matching R field, so code in this
 * package can name these resources without importing the app's R class. The holders carry no state
 * or logic.
 */
package com.sensorsdata.analytics.android.sdk.exceptions;

import wifi.stats.yijianlian.chuxingtong.R;

/**
 * The outer class only namespaces the nested holders and declares no fields of its own. Being
 * final, it cannot be subclassed to add more. A class with this same simple name exists in the
 * jsbridge package, so a file that uses both must qualify one of them with its package.
 */
public final class xcsokndke7 {

    /**
     * Drawable resource ids, to be passed to setImageResource, setBackgroundResource or
     * ContextCompat.getDrawable.
     */
    public static final class drawable {

        /**
         * The private constructor keeps the holder a pure constant bag, so no instance can be made
         * outside it.
         */
        private drawable() {
        }

        /**
         * Each field takes its value from the R field of the same name. Java either copies that
         * value when this class initializes or folds it in at compile time if the R field is a
         * constant, so the two are always equal.
         */
        public static final int bg_lottery_chip_card = R.drawable.bg_lottery_chip_card;

        /**
         * The user_coin_* drawables and user_permission are also re-exported by the jsbridge
         * holder of the same name, so both holders give equal ids for these entries.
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
     * View ids for findViewById or for comparing against View.getId in click handlers. An id finds
     * a view only in a layout that declares it, and findViewById returns null otherwise.
     */
    public static final class id {

        private id() {
        }

        /**
         * The ids listed here cover several screens, so the same id may sit in more than one
         * layout. The lookup must run on the view tree actually inflated.
         */
        public static final int cb_check = R.id.cb_check;

        public static final int container = R.id.container;

        public static final int et_title = R.id.et_title;

        public static final int et_verify_code = R.id.et_verify_code;

        public static final int feed_view = R.id.feed_view;

        public static final int fl_ad_container = R.id.fl_ad_container;

        public static final int iv_back = R.id.iv_back;

        /**
         * The six card ids are separate constants with no array that groups them. Code that walks
         * over the cards must list all six itself, in the order it wants.
         */
        public static final int iv_card1 = R.id.iv_card1;

        public static final int iv_card2 = R.id.iv_card2;

        public static final int iv_card3 = R.id.iv_card3;

        public static final int iv_card4 = R.id.iv_card4;

        public static final int iv_card5 = R.id.iv_card5;

        public static final int iv_card6 = R.id.iv_card6;

        /**
         * iv_close, iv_icon, tv_content, tv_name, tv_tips and tv_title also appear in the jsbridge
         * id holder, and both copies hold the same R value.
         */
        public static final int iv_close = R.id.iv_close;

        public static final int iv_coin = R.id.iv_coin;

        public static final int iv_detail = R.id.iv_detail;

        public static final int iv_finger = R.id.iv_finger;

        public static final int iv_flash_light = R.id.iv_flash_light;

        public static final int iv_get_reward = R.id.iv_get_reward;

        /**
         * The four gift ids, like the card ids above, are loose constants. Any per-index lookup
         * has to build its own table from them.
         */
        public static final int iv_gift1 = R.id.iv_gift1;

        public static final int iv_gift2 = R.id.iv_gift2;

        public static final int iv_gift3 = R.id.iv_gift3;

        public static final int iv_gift4 = R.id.iv_gift4;

        public static final int iv_gift_receive = R.id.iv_gift_receive;

        public static final int iv_header = R.id.iv_header;

        public static final int iv_help = R.id.iv_help;

        public static final int iv_icon = R.id.iv_icon;

        public static final int iv_logo = R.id.iv_logo;

        public static final int iv_packet = R.id.iv_packet;

        public static final int iv_supplement = R.id.iv_supplement;

        public static final int iv_tips = R.id.iv_tips;

        public static final int iv_user_head = R.id.iv_user_head;

        public static final int iv_verify_code = R.id.iv_verify_code;

        public static final int iv_video = R.id.iv_video;

        public static final int iv_wallet_finger = R.id.iv_wallet_finger;

        public static final int iv_withdraw = R.id.iv_withdraw;

        public static final int ll_check_in = R.id.ll_check_in;

        public static final int ll_empty = R.id.ll_empty;

        public static final int ll_reward_content = R.id.ll_reward_content;

        public static final int ll_root_view = R.id.ll_root_view;

        public static final int ll_user = R.id.ll_user;

        public static final int ll_week = R.id.ll_week;

        public static final int ll_zoom_in = R.id.ll_zoom_in;

        public static final int ll_zoom_out = R.id.ll_zoom_out;

        public static final int mask_layer = R.id.mask_layer;

        public static final int progress = R.id.progress;

        public static final int progress_bar = R.id.progress_bar;

        public static final int rl_loading = R.id.rl_loading;

        public static final int rl_no_permission = R.id.rl_no_permission;

        public static final int root = R.id.root;

        /**
         * The rv_ ids are kept as plain ints like the rest. Their values carry no type, so the
         * view found with them must be cast by the caller.
         */
        public static final int rv_check_in = R.id.rv_check_in;

        public static final int rv_checkered = R.id.rv_checkered;

        public static final int rv_counted = R.id.rv_counted;

        public static final int rv_finished = R.id.rv_finished;

        public static final int rv_list = R.id.rv_list;

        public static final int rv_reward = R.id.rv_reward;

        public static final int rv_selected = R.id.rv_selected;

        public static final int sb_zoom = R.id.sb_zoom;

        public static final int surfaceView = R.id.surfaceView;

        public static final int tv_add_checkered = R.id.tv_add_checkered;

        public static final int tv_app_name = R.id.tv_app_name;

        public static final int tv_cancel = R.id.tv_cancel;

        public static final int tv_cash = R.id.tv_cash;

        public static final int tv_check_in = R.id.tv_check_in;

        public static final int tv_coin = R.id.tv_coin;

        public static final int tv_content = R.id.tv_content;

        public static final int tv_countdown = R.id.tv_countdown;

        public static final int tv_day = R.id.tv_day;

        public static final int tv_edit = R.id.tv_edit;

        public static final int tv_guide_text = R.id.tv_guide_text;

        public static final int tv_ignore = R.id.tv_ignore;

        public static final int tv_login_out = R.id.tv_login_out;

        public static final int tv_money = R.id.tv_money;

        /**
         * The bottom, center and top money ids are three distinct views. Setting one of them
         * leaves the other two unchanged.
         */
        public static final int tv_money_bottom = R.id.tv_money_bottom;

        public static final int tv_money_center = R.id.tv_money_center;

        public static final int tv_money_top = R.id.tv_money_top;

        public static final int tv_name = R.id.tv_name;

        public static final int tv_ok = R.id.tv_ok;

        public static final int tv_record_num = R.id.tv_record_num;

        public static final int tv_record_url = R.id.tv_record_url;

        public static final int tv_remain_count = R.id.tv_remain_count;

        public static final int tv_request_permission = R.id.tv_request_permission;

        public static final int tv_retry = R.id.tv_retry;

        public static final int tv_reward = R.id.tv_reward;

        public static final int tv_reward_desc = R.id.tv_reward_desc;

        public static final int tv_reward_desc2 = R.id.tv_reward_desc2;

        public static final int tv_reward_tips = R.id.tv_reward_tips;

        public static final int tv_reward_title = R.id.tv_reward_title;

        public static final int tv_reward_type = R.id.tv_reward_type;

        public static final int tv_rules = R.id.tv_rules;

        public static final int tv_save = R.id.tv_save;

        public static final int tv_scale = R.id.tv_scale;

        public static final int tv_start_date = R.id.tv_start_date;

        public static final int tv_time = R.id.tv_time;

        public static final int tv_tips = R.id.tv_tips;

        public static final int tv_title = R.id.tv_title;

        public static final int tv_total = R.id.tv_total;

        public static final int tv_unit = R.id.tv_unit;

        public static final int tv_user_name = R.id.tv_user_name;

        public static final int view_ad_bg = R.id.view_ad_bg;

        public static final int view_feed_ad = R.id.view_feed_ad;

    }

    /**
     * Layout resource ids for setContentView or LayoutInflater.inflate. Renaming a layout XML file
     * changes its R field, and the matching line here then fails to compile until it is updated.
     */
    public static final class layout {

        private layout() {
        }

        /**
         * The activity_, dialog_, fragment_ and item_ prefixes are part of each resource name as
         * it stands. The code here attaches no behaviour to them.
         */
        public static final int activity_add_checkered = R.layout.activity_add_checkered;

        public static final int activity_chips_dialog = R.layout.activity_chips_dialog;

        public static final int activity_chips_loading_dialog = R.layout.activity_chips_loading_dialog;

        public static final int activity_luck_check_in = R.layout.activity_luck_check_in;

        public static final int activity_qfq_check_in_reward_v2 = R.layout.activity_qfq_check_in_reward_v2;

        public static final int activity_qfq_reward_v2 = R.layout.activity_qfq_reward_v2;

        public static final int activity_qfq_wallet = R.layout.activity_qfq_wallet;

        public static final int activity_reward_splash = R.layout.activity_reward_splash;

        public static final int activity_setting = R.layout.activity_setting;

        public static final int activity_withdraw_verify = R.layout.activity_withdraw_verify;

        public static final int dialog_set_font_confirm = R.layout.dialog_set_font_confirm;

        public static final int draw_lottery_chip_dialog = R.layout.draw_lottery_chip_dialog;

        public static final int fragment_camera_zoom = R.layout.fragment_camera_zoom;

        public static final int fragment_habit = R.layout.fragment_habit;

        public static final int fragment_setting = R.layout.fragment_setting;

        /**
         * The item_ layouts are inflated once per list row. The ids they use must be looked up on
         * the row view, not on the activity.
         */
        public static final int item_checkered_data = R.layout.item_checkered_data;

        public static final int item_font_size = R.layout.item_font_size;

        public static final int item_habit_all = R.layout.item_habit_all;

        public static final int item_habit_counted = R.layout.item_habit_counted;

        public static final int item_habit_finished = R.layout.item_habit_finished;

        public static final int item_habit_selected = R.layout.item_habit_selected;

        public static final int item_luck_check_in = R.layout.item_luck_check_in;

        public static final int item_newcomer_checkin_reward = R.layout.item_newcomer_checkin_reward;

        public static final int item_qfq_wallet_withdraw = R.layout.item_qfq_wallet_withdraw;

    }

    /**
     * Mipmap image ids, resolved by the resource system at the screen density of the device.
     */
    public static final class mipmap {

        private mipmap() {
        }

        /**
         * The enabled and disabled images come as separate constants, as in this pair and the
         * ic_btn_withdraw pair below. Code that switches state has to pick one id for each state
         * itself.
         */
        public static final int bg_packet_withdraw = R.mipmap.bg_packet_withdraw;

        public static final int bg_packet_withdraw_disabled = R.mipmap.bg_packet_withdraw_disabled;

        public static final int ic_4291f4_radius_8_selected = R.mipmap.ic_4291f4_radius_8_selected;

        public static final int ic_add_habit = R.mipmap.ic_add_habit;

        public static final int ic_alipay_entrance = R.mipmap.ic_alipay_entrance;

        public static final int ic_btn_withdraw = R.mipmap.ic_btn_withdraw;

        public static final int ic_btn_withdraw_disabled = R.mipmap.ic_btn_withdraw_disabled;

        public static final int ic_chips_button = R.mipmap.ic_chips_button;

        public static final int ic_chips_button_no_countdown = R.mipmap.ic_chips_button_no_countdown;

        public static final int ic_chips_no_video_button = R.mipmap.ic_chips_no_video_button;

        public static final int ic_chips_no_video_button_no_countdown = R.mipmap.ic_chips_no_video_button_no_countdown;

        public static final int ic_d4dadf_radius_8_normal = R.mipmap.ic_d4dadf_radius_8_normal;

        /**
         * The ten habit icons run from ic_habit_01 to ic_habit_10 as separate fields. Mapping a
         * number to an icon needs an explicit table, because no index is derived from the name.
         */
        public static final int ic_habit_01 = R.mipmap.ic_habit_01;

        public static final int ic_habit_02 = R.mipmap.ic_habit_02;

        public static final int ic_habit_03 = R.mipmap.ic_habit_03;

        public static final int ic_habit_04 = R.mipmap.ic_habit_04;

        public static final int ic_habit_05 = R.mipmap.ic_habit_05;

        public static final int ic_habit_06 = R.mipmap.ic_habit_06;

        public static final int ic_habit_07 = R.mipmap.ic_habit_07;

        public static final int ic_habit_08 = R.mipmap.ic_habit_08;

        public static final int ic_habit_09 = R.mipmap.ic_habit_09;

        public static final int ic_habit_10 = R.mipmap.ic_habit_10;

        public static final int ic_luck_check_in_packet = R.mipmap.ic_luck_check_in_packet;

        public static final int ic_luck_check_in_packet_group = R.mipmap.ic_luck_check_in_packet_group;

        public static final int ic_qfq_wallet_supplement = R.mipmap.ic_qfq_wallet_supplement;

        public static final int ic_qfq_wallet_supplement_disabled = R.mipmap.ic_qfq_wallet_supplement_disabled;

        public static final int ic_reward_default_avatar = R.mipmap.ic_reward_default_avatar;

        public static final int iv_verify_code_load_failed = R.mipmap.iv_verify_code_load_failed;

        public static final int wallet_tips = R.mipmap.wallet_tips;

    }

    /**
     * String resource ids for Context.getString or TextView.setText. Any format arguments a string
     * expects are fixed by its XML entry, not by anything declared here.
     */
    public static final class string {

        private string() {
        }

        /**
         * Like every constant in these holders, this is only an int handle. Reading it does no
         * resource lookup until a Context resolves it.
         */
        public static final int account_coin_balance = R.string.account_coin_balance;

        public static final int already_enter_account_can_withdraw = R.string.already_enter_account_can_withdraw;

        public static final int app_name = R.string.app_name;

        public static final int cash_hongbao = R.string.cash_hongbao;

        public static final int check_in_receive_cash = R.string.check_in_receive_cash;

        public static final int check_in_reward = R.string.check_in_reward;

        public static final int check_lottery_rule = R.string.check_lottery_rule;

        public static final int coin_enough_withdraw = R.string.coin_enough_withdraw;

        public static final int common_account = R.string.common_account;

        public static final int common_alipay = R.string.common_alipay;

        public static final int common_check_in = R.string.common_check_in;

        public static final int common_coin = R.string.common_coin;

        public static final int common_hongbao = R.string.common_hongbao;

        public static final int common_receive = R.string.common_receive;

        public static final int common_reward = R.string.common_reward;

        public static final int common_withdraw = R.string.common_withdraw;

        public static final int common_yuan = R.string.common_yuan;

        public static final int get_100_yuan_hongbao = R.string.get_100_yuan_hongbao;

        public static final int get_one_yuan_remind = R.string.get_one_yuan_remind;

        public static final int hongbao_can_receive = R.string.hongbao_can_receive;

        public static final int hongbao_reward = R.string.hongbao_reward;

        public static final int max_n_yuan_hongbao = R.string.max_n_yuan_hongbao;

        public static final int newcomer_reward = R.string.newcomer_reward;

        public static final int receive_hongbao_reward = R.string.receive_hongbao_reward;

        public static final int reward_arrive_right_now = R.string.reward_arrive_right_now;

        public static final int reward_arrived = R.string.reward_arrived;

        public static final int reward_can_receive = R.string.reward_can_receive;

        public static final int reward_can_withdraw = R.string.reward_can_withdraw;

        public static final int watch_video_get_coin = R.string.watch_video_get_coin;

        public static final int wechat_hongbao_notify_content = R.string.wechat_hongbao_notify_content;

        public static final int withdraw_detail = R.string.withdraw_detail;

        /**
         * The last string entry. Adding a string to R does not add it here, so new resources need
         * a matching field before this package can name them.
         */
        public static final int withdraw_right_now = R.string.withdraw_right_now;

        public static final int your_account_balance_not_enough = R.string.your_account_balance_not_enough;

    }
}
