/*
 * Gathers Android resource ids from the app's generated R class into nested holder classes named
 * after the resource types, so callers can write ResourceHelper.string.wallpaper_name,
 * ResourceHelper.style.TransparentTheme or ResourceHelper.xml.wp. Every class here has a private
 * constructor and every member is static, so none of them is ever instantiated.
 */
package com.elravo.external.utdid.ta.audid.db.annotation;

import codec.StringDecoder;

import wifi.stats.yijianlian.chuxingtong.R;

public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static boolean isEnabled(long l) {
        return false;
    }

    public static void applyDefaults(double v, float f, String s, boolean z) {
    }

    public static final class string {
        private string() {
        }

        public static void prepare() {
        }

        public static long computeStringHash(double v, String s, int i, int i2) {
            return 2987104636510957084L;
        }

        /**
         * Read from R.string when this nested class is initialized, so it holds the same id as
         * R.string.wallpaper_name.
         */
        public static final int wallpaper_name = R.string.wallpaper_name;
    }

    public static final class style {
        private style() {
        }

        public static void resetStyles() {
        }

        public static int computeStyleCode(float f, float f2, String s, long j) {
            return -535866141;
        }

        public static String getStyleName() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public static String getStyleLabel() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Style id for TransparentTheme, taken from R.style; pass it wherever a theme resource id
         * is expected.
         */
        public static final int TransparentTheme = R.style.TransparentTheme;
    }

    public static final class xml {
        private xml() {
        }

        public static void configure(long j, String s, boolean b) {
        }

        /**
         * Id of the XML resource wp, taken from R.xml.
         */
        public static final int wp = R.xml.wp;
    }

    public static double computeRatio(String s, int i) {
        return 0.2585384970812783;
    }

    public static double computeWeight(double v, double v1, boolean b, long j) {
        return 0.08348813635454722;
    }

    public static double computeScale(int i, double v) {
        return 0.11423162264076181;
    }

}
