package com.anythink.vad;

public final class R {

    public static final class layout {

        private layout() {
        }

        public static final int view_vad = wifi.stats.yijianlian.chuxingtong.R.layout.view_vad;

    }
}
