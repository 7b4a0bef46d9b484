package com.valdanor.pinduoduo.papm4sdk.common;

public final class R {

    public static final class anim {

        private anim() {
        }

        public static final int qfq_360_anim_rotate = wifi.stats.yijianlian.chuxingtong.R.anim.qfq_360_anim_rotate;

        public static final int qfq_alpha_out = wifi.stats.yijianlian.chuxingtong.R.anim.qfq_alpha_out;

        public static final int qfq_right_anim_enter = wifi.stats.yijianlian.chuxingtong.R.anim.qfq_right_anim_enter;

    }

    public static final class color {

        private color() {
        }

        public static final int qfq_colorSdkBg = wifi.stats.yijianlian.chuxingtong.R.color.qfq_colorSdkBg;

    }

    public static final class id {

        private id() {
        }

        public static final int back_iv = wifi.stats.yijianlian.chuxingtong.R.id.back_iv;

        public static final int close_iv = wifi.stats.yijianlian.chuxingtong.R.id.close_iv;

        public static final int netErrorView = wifi.stats.yijianlian.chuxingtong.R.id.netErrorView;

        public static final int qfq_statusbarutil_fake_status_bar_view = wifi.stats.yijianlian.chuxingtong.R.id.qfq_statusbarutil_fake_status_bar_view;

        public static final int qfq_statusbarutil_translucent_view = wifi.stats.yijianlian.chuxingtong.R.id.qfq_statusbarutil_translucent_view;

        public static final int refresh_iv = wifi.stats.yijianlian.chuxingtong.R.id.refresh_iv;

        public static final int tbsProgress = wifi.stats.yijianlian.chuxingtong.R.id.tbsProgress;

        public static final int tbsWebview = wifi.stats.yijianlian.chuxingtong.R.id.tbsWebview;

        public static final int title_tv = wifi.stats.yijianlian.chuxingtong.R.id.title_tv;

        public static final int toolbar_rl = wifi.stats.yijianlian.chuxingtong.R.id.toolbar_rl;

    }

    public static final class layout {

        private layout() {
        }

        public static final int qfq_activity_ext_web = wifi.stats.yijianlian.chuxingtong.R.layout.qfq_activity_ext_web;

    }
}
