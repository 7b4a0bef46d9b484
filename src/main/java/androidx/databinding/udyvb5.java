package androidx.databinding;

import java.util.List;
import java.util.Map;

/**
 * 远程配置中的数据块。
 */
public class udyvb5 {

    /**
     * 总开关配置
     */
    private Map<String, Object> masterControl;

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
     * 底部导航列表：每项是一个 Tab 的配置
     */
    public static class BottomNavigationList {

        private List<Map<String, Object>> list;

        public List<Map<String, Object>> getList() {
            return list;
        }
    }
}
