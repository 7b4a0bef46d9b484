/*
 * Republishes selected id, layout and style constants in nested holder classes. Each constant
 * copies the matching field of the imported R class, so callers can refer to these names while the
 * values stay in step with R.
 */
package com.elravo.sdk.dao;

import wifi.stats.yijianlian.chuxingtong.R;

public final class xcsokndke7 {

    /**
     * The private constructor keeps this a constants-only holder that cannot be created from
     * outside; the same pattern repeats for layout and style.
     */
    public static final class id {

        private id() {
        }

        public static final int iv_clean_close = R.id.iv_clean_close;

        public static final int iv_loading = R.id.iv_loading;

        public static final int tv_clean = R.id.tv_clean;

        public static final int tv_image_cache = R.id.tv_image_cache;

        public static final int tv_other_cache = R.id.tv_other_cache;

        public static final int tv_total_cache_1 = R.id.tv_total_cache_1;

        public static final int tv_total_cache_2 = R.id.tv_total_cache_2;

        public static final int tv_video_cache = R.id.tv_video_cache;

    }

    public static final class layout {

        private layout() {
        }

        public static final int dialog_uninstall_clean = R.layout.dialog_uninstall_clean;

    }

    public static final class style {

        private style() {
        }

        public static final int bottom_dialog_style = R.style.bottom_dialog_style;

    }
}
