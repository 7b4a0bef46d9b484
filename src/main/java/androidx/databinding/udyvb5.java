/*
 * Holds one block of remote configuration as read by a parser that matches field names. It carries
 * string switches, the risk limits, a master-control map and the WeChat AppID. It has only
 * getters, so values come only from parsing. A key missing from the data leaves its field null, or
 * 0 and false inside RiskIndicator.
 */
package androidx.databinding;

import java.util.List;
import java.util.Map;

/**
 * 远程配置中的数据块。
 */
public class udyvb5 {

    /**
     * The switches are kept as raw strings; readers must interpret the text themselves, and a
     * missing key gives null, not a default.
     */
    private String trackMInit;
    private String uploadBidding;
    /**
     * Null when the configuration has no risk block, so it must be checked before any limit is
     * read.
     */
    private RiskIndicator riskIndicator;

    public String getTrackMInit() {
        return trackMInit;
    }

    public String getUploadBidding() {
        return uploadBidding;
    }

    public RiskIndicator getRiskIndicator() {
        return riskIndicator;
    }

    /**
     * Risk limits: daily display and exposure limits, splash and feed click limits, eCPM, multi-click and CTR checks.
     */
    public static class RiskIndicator {
        /**
         * Each field defaults to false or 0 when the risk block leaves it out. What a 0 limit
         * means is decided by the code that reads it.
         */
        private boolean showExitNow;
        private boolean enablePhoneCheck;
        private int limit;
        private int displayCount;
        private int splashLimit;
        private int feedLimit;
        private int ecpm;
        private int ecpmCount;
        private int ecpmDuration;
        private int multiAdCount;
        private int multiClickCount;
        /**
         * ctr is an int, so a click-through rate arrives only as a whole number.
         */
        private int ctr;
        private int ctrDisplayCount;
        private int clickManyTimesInterval;

        public boolean isShowExitNow() {
            return showExitNow;
        }

        public boolean isEnablePhoneCheck() {
            return enablePhoneCheck;
        }

        public int getLimit() {
            return limit;
        }

        public int getDisplayCount() {
            return displayCount;
        }

        public int getSplashLimit() {
            return splashLimit;
        }

        public int getFeedLimit() {
            return feedLimit;
        }

        public int getEcpm() {
            return ecpm;
        }

        public int getEcpmCount() {
            return ecpmCount;
        }

        public int getEcpmDuration() {
            return ecpmDuration;
        }

        public int getMultiAdCount() {
            return multiAdCount;
        }

        public int getMultiClickCount() {
            return multiClickCount;
        }

        public int getCtr() {
            return ctr;
        }

        public int getCtrDisplayCount() {
            return ctrDisplayCount;
        }

        public int getClickManyTimesInterval() {
            return clickManyTimesInterval;
        }
    }

    /**
     * 总开关配置
     */
    private Map<String, Object> masterControl;

    /**
     * Values stay untyped objects, so each reader must check a value's type before casting it.
     */
    public Map<String, Object> getMasterControl() {
        return masterControl;
    }

    /**
     * 激励视频播放时是否显示提示浮层
     */
    private String showRewardVideoTips;

    public String getShowRewardVideoTips() {
        return showRewardVideoTips;
    }

    /**
     * 是否把广告记录带进请求参数
     */
    private String brp;

    public String getBrp() {
        return brp;
    }

    /**
     * 广告展示时要采集的现场信息开关
     */
    private String aci;

    public String getAci() {
        return aci;
    }

    /**
     * 微信开放平台的 AppID：微信登录、分享与回调页用它
     */
    private String weChatAppID;

    public String getWeChatAppID() {
        return weChatAppID;
    }

    /**
     * 底部导航列表：每项是一个 Tab 的配置
     */
    public static class BottomNavigationList {

        /**
         * Each tab stays an untyped key-value map here, not a typed tab object.
         */
        private List<Map<String, Object>> list;

        public List<Map<String, Object>> getList() {
            return list;
        }
    }
}
