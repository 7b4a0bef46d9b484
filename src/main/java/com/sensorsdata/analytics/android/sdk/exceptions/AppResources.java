/*
 * Re-exports selected id, layout and string resource ids from the app's generated R class as
 * constants in nested holder classes, so code in this package can use them without importing that
 * R. Each constant equals the matching R field, and the private constructors stop the holders from
 * being instantiated.
 */
package com.sensorsdata.analytics.android.sdk.exceptions;

import wifi.stats.yijianlian.chuxingtong.R;

public final class AppResources {

    public static final class id {

        private id() {
        }

        public static final int feed_view = R.id.feed_view;

        public static final int iv_close = R.id.iv_close;

        public static final int tv_received = R.id.tv_received;

        public static final int tv_reward = R.id.tv_reward;

    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_reward_result = R.layout.activity_reward_result;

    }

    public static final class string {

        private string() {
        }

        public static final int click_to_double = R.string.click_to_double;

        public static final int common_coin = R.string.common_coin;

        public static final int common_double = R.string.common_double;

        public static final int newcomer_reward = R.string.newcomer_reward;

        public static final int receive_reward_to_wechat = R.string.receive_reward_to_wechat;

        public static final int receive_to_account = R.string.receive_to_account;

    }
}
