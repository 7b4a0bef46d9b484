/*
 * A plain stand-in for the Tencent GDT ad SDK's video options (com.qq.e.ads.cfg.VideoOption), not the real SDK: only the
 * members that the app calls. The app passes it to the mediation slot as an extra; nothing here loads ads.
 */
package com.qq.e.ads.cfg;

public class VideoOption {

    private final boolean autoPlayMuted;
    private final int autoPlayPolicy;

    private VideoOption(Builder builder) {
        this.autoPlayMuted = builder.autoPlayMuted;
        this.autoPlayPolicy = builder.autoPlayPolicy;
    }

    public static class Builder {
        private boolean autoPlayMuted = true;
        private int autoPlayPolicy;

        public Builder setAutoPlayMuted(boolean muted) {
            this.autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            this.autoPlayPolicy = policy;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
