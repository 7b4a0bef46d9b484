/*
 * Lists ad error codes, each with a fixed number and English message. The codes come in blocks of
 * a hundred per ad format: the digits after 12 pick the format and the last two pick the error.
 * For example, 12302 falls in block 123 (interaction), item 02 (not ready).
 */
package com.sensorsdata.analytics.android.sdk.core.event;

/**
 * 广告错误码：按广告形式分段（信息流、开屏、横幅、插屏、激励视频）
 */
public enum fiqagqofn8 {
    FEED_LOAD_ERROR(12001, "feed load error"),
    FEED_EMPTY_AD(12002, "feed empty ad"),
    FEED_TYPE_ERROR(12003, "feed type error"),
    FEED_RENDER_FAILED(12004, "feed render failed"),
    FEED_UNKNOWN_ERROR(12005, "feed unknown error"),
    SPLASH_LOAD_ERROR(12101, "splash load error"),
    SPLASH_RENDER_ERROR(12102, "splash render error"),
    SPLASH_CONTAINER_INVISIBLE(12103, "splash container invisible"),
    SPLASH_UNKNOWN_ERROR(12104, "splash unknown error"),
    BANNER_LOAD_ERROR(12201, "banner load error"),
    BANNER_EMPTY_AD(12202, "banner empty ad"),
    BANNER_RENDER_FAILED(12203, "banner render failed"),
    INTERACTION_LOAD_ERROR(12301, "interaction load error"),
    INTERACTION_NOT_READY(12302, "interaction not ready"),
    INTERACTION_UNKNOWN_ERROR(12303, "interaction unknown error"),
    REWARD_VIDEO_LOAD_ERROR(12401, "reward video load error"),
    REWARD_VIDEO_NOT_READY(12402, "reward video not ready"),
    REWARD_VIDEO_SHOW_ERROR(12403, "reward video show error"),
    REWARD_VIDEO_UNKNOWN_ERROR(12404, "reward video unknown error");

    /**
     * Nothing enforces unique codes, so a new value must stay inside its format's block and differ
     * from the others.
     */
    private final int errorCode;
    private final String message;

    fiqagqofn8(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
