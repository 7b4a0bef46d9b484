/*
 * Mutable record of the shown ad's code id, eCPM and platform. It is updated as the ad loads and
 * shows, and it is handed to callers with the callbacks.
 */
package androidx.cursoradapter.widget;

/**
 * 展示中的广告信息：代码位、ecpm、平台，随回调交给调用方
 */
public class wjacbwie9 {
    private String codeId;
    /**
     * The eCPM is kept as the text received, not parsed into a number.
     */
    private String ecpm;
    private String platform;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Null unless the ad came from a mixed-ad choice and the result was set.
     */
    private com.bytedance.android.live.base.pjuhywgcer2 mixAdResult;

    /** The mixed-ad outcome, when the ad was shown by a mixed-ad choice. */
    public void setMixAdResult(com.bytedance.android.live.base.pjuhywgcer2 mixAdResult) {
        this.mixAdResult = mixAdResult;
    }
}
