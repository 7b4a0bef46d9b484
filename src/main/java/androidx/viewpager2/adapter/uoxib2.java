package androidx.viewpager2.adapter;

/**
 * The ad slot chosen for a request: unit id, channel (ad platform) and render type, with the board (position) it
 * belongs to and where the choice came from.
 */
public class uoxib2 {

    private final String adId;
    private final String channel;
    private final int renderType;
    private String adModuleName;
    private String adModule;
    private String desc;
    private String source;

    public uoxib2(String adId, String channel, int renderType) {
        this.adId = adId;
        this.channel = channel;
        this.renderType = renderType;
    }

    public String getAdId() {
        return adId;
    }

    public String getChannel() {
        return channel;
    }

    public int getRenderType() {
        return renderType;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    public String getAdModule() {
        return adModule;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
