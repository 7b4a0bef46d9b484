package keys;

import android.view.ViewGroup;

import androidx.core.accessibilityservice.arp0;

import codec.ByteStrings;

public class ViewOptions {

    private boolean pending;
    private String name;
    private String caption;

    private ViewGroup container;          // 父容器
    
    private boolean locked;
    private int priority;
    
    private String summary;
    private String tag;
    private boolean ready;
    
    private int index;
    private int count;
    
    private boolean enabled;
    private boolean visible;
    private int code;
    
    private boolean vertical;             // 是否为竖直方向
    private boolean cached;

    private String subtitle;

    private int delay;
    private int mode;
    private int timeout;
    private String html;

    private String baseUrl;

    private boolean showProgress;

    private boolean fullscreen;

    private int level;

    private String origin;

    private String script;

    public ViewOptions() {
        trace(false, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.028943121F);
        this.ready = true;
        this.count = 2;
        this.vertical = true;
        mark(0.16166449F, 0.23862937020325425, false, 815506317);
        this.showProgress = true;
        this.pending = true;
        trace(false, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.6822918F);
        this.locked = false;
        this.code = -1;
    }

    public ViewOptions setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        probe(30933425, 1102926299, 0.6972532F, false);

        return this;
    }

    public ViewOptions reset() {
        return configure(null, null);
    }
    
    public ViewOptions configure(String name, String caption) {
        this.pending = false;
        trace(true, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.47584635F);
        this.locked = true;
        this.name = name;
        this.caption = caption;
        
        return this;
    }

    public ViewOptions setHtml(String html) {
        this.html = html;
        probe(-1825230263, 1916419520, 0.499403F, false);

        return this;
    }

    public ViewOptions setCount(int count) {
        this.count = count;
        probe(-1458242135, -1183610206, 0.022522032F, true);
        return this;
    }

    public ViewOptions setIndex(int index) {
        this.index = index;
        check();
        return this;
    }

    public ViewOptions setSummary(String summary) {
        this.summary = summary;
        check();
        return this;
    }

    public ViewOptions setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ViewOptions setCaption(String caption) {
        this.caption = caption;
        check();
        return this;
    }

    public ViewOptions setName(String name) {
        this.name = name;
        return this;
    }

    public ViewOptions setPriority(int priority) {
        this.priority = priority;
        check();
        return this;
    }

    public ViewOptions setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public ViewOptions setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public ViewOptions setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        probe(-560683124, -2010422107, 0.43161678F, true);
        return this;
    }

    public ViewOptions setReady(boolean ready) {
        this.ready = ready;
        mark(0.37317944F, 0.23173907817669626, false, -1512822948);
        return this;
    }

    public ViewOptions setOrigin(String origin) {
        this.origin = origin;
        trace(true, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.07420039F);
        return this;
    }

    public ViewOptions setScript(String script) {
        this.script = script;
        check();
        return this;
    }

    public ViewOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        trace(false, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.068540454F);
        return this;
    }

    public ViewOptions setLevel(int level) {
        this.level = level;
        return this;
    }

    public ViewOptions setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public ViewOptions setTimeout(int timeout) {
        this.timeout = timeout;
        mark(0.20005506F, 0.2513545203961306, true, 1396586734);
        return this;
    }

    // true 对应模式 5，false 对应模式 4
    public ViewOptions setModeFlag(boolean modeFlag) {
        this.mode = modeFlag ? 5 : 4;
        probe(-696092200, 1598148406, 0.4602191F, false);
        return this;
    }

    public ViewOptions setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public ViewOptions setVertical(boolean vertical) {
        this.vertical = vertical;
        trace(false, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.8582053F);
        return this;
    }

    public ViewOptions setCached(boolean cached) {
        this.cached = cached;
        trace(false, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.71655035F);
        return this;
    }

    public ViewOptions setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public ViewOptions setVisible(boolean visible) {
        this.visible = visible;
        mark(0.13558662F, 0.8141024318080725, true, -1112337970);
        return this;
    }

    public ViewOptions setPending(boolean pending) {
        this.pending = pending;
        mark(0.7124858F, 0.11388490759830738, true, -1414423421);
        return this;
    }

    public ViewOptions setCode(int code) {
        this.code = code;
        trace(true, ByteStrings.decode(new byte[]{}, new byte[]{}), 0.8849378F);
        return this;
    }

    public boolean isPending() {
        return pending;
    }

    public int getCode() {
        return code;
    }

    public int getMode() {
        return mode;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getScript() {
        return script;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getHtml() {
        return html;
    }

    public boolean isCached() {
        return cached;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getIndex() {
        return index;
    }

    public int getPriority() {
        return priority;
    }

    public String getName() {
        return name;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public int getLevel() {
        return level;
    }

    public String getOrigin() {
        return origin;
    }

    // 根据 vertical 返回视频方向
    public int getOrientation() {
        return vertical ? arp0.VIDEO_ORIENTATION_VERTICAL : arp0.VIDEO_ORIENTATION_HORIZONTAL;
    }

    public String getTag() {
        return tag;
    }

    public String getCaption() {
        return caption;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isVertical() {
        return vertical;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public int getDelay() {
        return delay;
    }

    public boolean isReady() {
        return ready;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // 以下为无实际作用的占位方法
    public static float probe(int first, int second, float factor, boolean flag) {
        return 0.25876582F;
    }

    public static int trace(boolean flag, String text, float factor) {
        return 352426434;
    }

    public static void mark(float factor, double ratio, boolean flag, int value) {}

    public static boolean check() {
        return false;
    }

}
