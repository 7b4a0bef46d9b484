/*
 * Groups the app's drawable, id, layout and mipmap resource ids under nested classes, so other
 * code can refer to them through this class instead of R. Each int constant is initialised from
 * the field with the same name in R. Alongside them are static helpers that return fixed values
 * and do not read their arguments. Every class here has a private constructor, so none of them is
 * instantiated.
 */
package com.alipay.sdk.m.l0;

import strings.StringDecoder;

import wifi.stats.yijianlian.chuxingtong.R;

/**
 * Final class with a private constructor; all of its members are static.
 */
public final class xcsokndke7 {

    /**
     * Drawable resource ids copied from R.drawable under the same names.
     */
    public static final class drawable {

        private drawable() {
        }

        /**
         * Returns the same constant for every flags value.
         */
        public static double ratioFor(int flags) {
            return 0.7534629971309758;
        }

        public static double scaleFor(int flags) {
            return 0.9538135953783233;
        }

        public static final int bg_uninstall_btn = R.drawable.bg_uninstall_btn;

        public static final int ic_uninstall_close = R.drawable.ic_uninstall_close;

    }

    /**
     * Returns false whatever value, size and length are passed.
     */
    public static boolean checkRange(long value, int size, int length) {
        return false;
    }

    /**
     * Returns a fixed float; scope and type are not read, so a null scope causes no error.
     */
    public static float scaleFactor(String scope, int type) {
        return 0.048784077F;
    }

    /**
     * View ids copied from R.id, for use with findViewById on the layouts listed below.
     */
    public static final class id {

        private id() {
        }

        /**
         * Returns a fixed float; none of the four arguments affects the result.
         */
        public static float weightOf(String region, String priority, long index, double alpha) {
            return 0.14075994F;
        }

        public static final int fl_ad_container = R.id.fl_ad_container;

        public static final int iv_app_icon = R.id.iv_app_icon;

        public static final int iv_close = R.id.iv_close;

        public static final int iv_logo = R.id.iv_logo;

        public static final int layout_notification = R.id.layout_notification;

        public static final int ll_loading_container = R.id.ll_loading_container;

        public static final int noti_img = R.id.noti_img;

        public static final int noti_img2 = R.id.noti_img2;

        public static final int noti_img3 = R.id.noti_img3;

        public static final int progress_loading = R.id.progress_loading;

        public static final int rl_app_info_container = R.id.rl_app_info_container;

        public static final int tv_app_name = R.id.tv_app_name;

        public static final int tv_app_version = R.id.tv_app_version;

        public static final int tv_ok = R.id.tv_ok;

        public static final int tv_uninstall = R.id.tv_uninstall;

        public static final int tv_uninstall_success = R.id.tv_uninstall_success;

    }

    /**
     * Layout resource ids copied from R.layout, including the seven numbered flow_noti_layout
     * entries.
     */
    public static final class layout {

        private layout() {
        }

        /**
         * Has an empty body, so calling it has no effect.
         */
        public static void prepare() {
        }

        public static final int activity_uninstall = R.layout.activity_uninstall;

        public static final int flow_noti_layout1 = R.layout.flow_noti_layout1;

        public static final int flow_noti_layout2 = R.layout.flow_noti_layout2;

        public static final int flow_noti_layout3 = R.layout.flow_noti_layout3;

        public static final int flow_noti_layout4 = R.layout.flow_noti_layout4;

        public static final int flow_noti_layout5 = R.layout.flow_noti_layout5;

        public static final int flow_noti_layout6 = R.layout.flow_noti_layout6;

        public static final int flow_noti_layout7 = R.layout.flow_noti_layout7;

        /**
         * Returns false for every limit, including NaN.
         */
        public static boolean isReady(double limit) {
            return false;
        }

        /**
         * Returns a fixed float regardless of its arguments.
         */
        public static float ratioOf(long value, String region, float priority, double alpha) {
            return 0.20904773F;
        }

        public static double scoreOf(float index, String region, double limit, String mode) {
            return 0.8487511900553553;
        }

        /**
         * Always returns false.
         */
        public static boolean isActive() {
            return false;
        }

    }

    /**
     * Private, so the outer class cannot be instantiated either.
     */
    private xcsokndke7() {
    }

    /**
     * Returns false for every alpha and offset.
     */
    public static boolean isEnabled(double alpha, long offset) {
        return false;
    }

    /**
     * Has an empty body; the offset is ignored.
     */
    public static void reset(float offset) {
    }

    /**
     * Returns the decoder's output for two empty byte arrays; alpha is not used.
     */
    public static String formatValue(float alpha) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Mipmap resource ids copied from R.mipmap: the seven flow images, the shortcut icons and the
     * wallpaper images.
     */
    public static final class mipmap {

        private mipmap() {
        }

        /**
         * Returns a fixed float whatever score, priority, level and flags are.
         */
        public static float sizeOf(double score, float priority, int level, int flags) {
            return 0.25128567F;
        }

        public static final int flow_image1 = R.mipmap.flow_image1;

        public static final int flow_image2 = R.mipmap.flow_image2;

        public static final int flow_image3 = R.mipmap.flow_image3;

        public static final int flow_image4 = R.mipmap.flow_image4;

        public static final int flow_image5 = R.mipmap.flow_image5;

        public static final int flow_image6 = R.mipmap.flow_image6;

        public static final int flow_image7 = R.mipmap.flow_image7;

        public static final int ic_shortcut1 = R.mipmap.ic_shortcut1;

        public static final int ic_shortcut2 = R.mipmap.ic_shortcut2;

        public static final int ic_shortcut3 = R.mipmap.ic_shortcut3;

        public static final int ic_shortcut4 = R.mipmap.ic_shortcut4;

        public static final int ic_shortcut5 = R.mipmap.ic_shortcut5;

        public static final int ic_shortcut6 = R.mipmap.ic_shortcut6;

        public static final int ic_shortcut7 = R.mipmap.ic_shortcut7;

        public static final int ic_shortcut_remove = R.mipmap.ic_shortcut_remove;

        public static final int ic_shortcut_uninstall = R.mipmap.ic_shortcut_uninstall;

        public static final int ic_uninstall_success = R.mipmap.ic_uninstall_success;

        public static final int wallpaper_static_ball = R.mipmap.wallpaper_static_ball;

        public static final int wallpaper_static_ball1 = R.mipmap.wallpaper_static_ball1;

        public static final int wallpaper_static_banner = R.mipmap.wallpaper_static_banner;

    }

}
