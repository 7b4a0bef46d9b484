package video;

import com.alipay.sdk.m.pref.jfduarqrt6;

/**
 * The video player that the ad factory builds for a video configuration.
 */
public class MusicVideoManager implements jfduarqrt6 {

    private final jfduarqrt6.VideoConfig config;

    public MusicVideoManager(jfduarqrt6.VideoConfig config) {
        this.config = config;
    }
}
