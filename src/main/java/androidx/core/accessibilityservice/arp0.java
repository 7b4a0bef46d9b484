/*
 * Ad request that only the nested Builder can create, because the constructor is private. Each
 * Builder method writes one field of a single arp0 and returns the Builder, and build returns that
 * same instance. orientation starts as VIDEO_ORIENTATION_VERTICAL (0), and param alone stays
 * changeable through a public setter.
 */
package androidx.core.accessibilityservice;

/**
 * An ad request: the ad code (position), the user, task and action it is for, the accepted view size, the show
 * type and the interaction type.
 */
public class arp0 {

    public static final int VIDEO_ORIENTATION_VERTICAL = 0;
    public static final int VIDEO_ORIENTATION_HORIZONTAL = 1;

    private String adCode;
    private String userId;
    private String actionId;
    private String taskId;
    private int adWidth;
    private int adHeight;
    private String showType;
    private int interactionType;
    private int orientation = VIDEO_ORIENTATION_VERTICAL;
    private int rewardAmount;
    private String rewardName;
    private boolean splashShakeBtn;
    private int param;

    private arp0() {
    }

    public String getAdCode() {
        return adCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public String getShowType() {
        return showType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getOrientation() {
        return orientation;
    }

    /** 激励数量与名称，交给聚合 SDK 的激励配置 */
    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    /** 开屏是否带摇一摇按钮 */
    public boolean isSplashShakeBtn() {
        return splashShakeBtn;
    }

    public int getParam() {
        return param;
    }

    /**
     * The only mutator outside the Builder, so param can still change on a request that has
     * already been built.
     */
    public void setParam(int param) {
        this.param = param;
    }

    public static class Builder {
        /**
         * Each Builder owns exactly one request, and build returns it directly rather than a copy.
         * Calling a Builder method after build changes the request already handed out, and two
         * build calls return the same object.
         */
        private final arp0 request = new arp0();

        public Builder adCode(String adCode) {
            request.adCode = adCode;
            return this;
        }

        public Builder userId(String userId) {
            request.userId = userId;
            return this;
        }

        public Builder actionId(String actionId) {
            request.actionId = actionId;
            return this;
        }

        public Builder taskId(String taskId) {
            request.taskId = taskId;
            return this;
        }

        /**
         * Width and height are set together and not validated; if this is never called, both stay
         * 0.
         */
        public Builder adViewAcceptedSize(int width, int height) {
            request.adWidth = width;
            request.adHeight = height;
            return this;
        }

        public Builder showType(String showType) {
            request.showType = showType;
            return this;
        }

        public Builder interactionType(int interactionType) {
            request.interactionType = interactionType;
            return this;
        }

        /**
         * The intended values are VIDEO_ORIENTATION_VERTICAL (0) and VIDEO_ORIENTATION_HORIZONTAL
         * (1), but any int is stored unchecked.
         */
        public Builder orientation(int orientation) {
            request.orientation = orientation;
            return this;
        }

        public arp0 build() {
            return request;
        }
    }
}
