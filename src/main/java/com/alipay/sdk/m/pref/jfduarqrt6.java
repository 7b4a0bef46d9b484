package com.alipay.sdk.m.pref;

/**
 * A video ad player built by the ad factory from a video configuration.
 */
public interface jfduarqrt6 {

    /** The configuration a video player is built from. */
    class VideoConfig {
    }
}
