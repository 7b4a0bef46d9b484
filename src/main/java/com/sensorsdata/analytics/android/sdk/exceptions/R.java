package com.sensorsdata.analytics.android.sdk.exceptions;

public final class R {

    public static final class styleable {

        private styleable() {
        }

        public static final int[] CircularProgressBar = wifi.stats.yijianlian.chuxingtong.R.styleable.CircularProgressBar;

        public static final int CircularProgressBar_circleRoundColor = wifi.stats.yijianlian.chuxingtong.R.styleable.CircularProgressBar_circleRoundColor;

        public static final int CircularProgressBar_circleRoundWidth = wifi.stats.yijianlian.chuxingtong.R.styleable.CircularProgressBar_circleRoundWidth;

        public static final int CircularProgressBar_circleWidth = wifi.stats.yijianlian.chuxingtong.R.styleable.CircularProgressBar_circleWidth;

        public static final int CircularProgressBar_progressColorEnd = wifi.stats.yijianlian.chuxingtong.R.styleable.CircularProgressBar_progressColorEnd;

        public static final int CircularProgressBar_progressColorStart = wifi.stats.yijianlian.chuxingtong.R.styleable.CircularProgressBar_progressColorStart;

        public static final int CircularProgressBar_progressIcon = wifi.stats.yijianlian.chuxingtong.R.styleable.CircularProgressBar_progressIcon;

        public static final int CircularProgressBar_showProgress = wifi.stats.yijianlian.chuxingtong.R.styleable.CircularProgressBar_showProgress;

        public static final int CircularProgressBar_startAngle = wifi.stats.yijianlian.chuxingtong.R.styleable.CircularProgressBar_startAngle;

    }
}
