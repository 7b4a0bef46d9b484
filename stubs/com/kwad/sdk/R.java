/*
 * A plain stand-in for the Kuaishou ad SDK's R class (com.kwad.sdk.R), not the real SDK: only the colour that the app
 * uses, forwarded to the app's own resource of the same name.
 */
package com.kwad.sdk;

public final class R {

    public static final class color {

        private color() {
        }

        public static final int white = wifi.stats.yijianlian.chuxingtong.R.color.white;

    }
}
