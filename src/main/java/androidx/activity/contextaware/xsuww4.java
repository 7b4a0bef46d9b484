package androidx.activity.contextaware;

import androidx.core.accessibilityservice.arp0;
import androidx.core.view.inputmethod.uiiko4;
import androidx.viewpager2.adapter.uoxib2;

import java.util.Map;

import ad.sdk.EventDispatcher;

/**
 * 广告事件上报的构建器：记下广告位、平台、代码位、ecpm、请求号等，{@link #report()} 时作为一条日志发往后台
 */
public class xsuww4 implements Cloneable {
    private String code;
    private String codeId;
    private String className;
    private String methodName;
    private String platform;
    private String paramValue;
    private String returnValue;
    private String actionId;
    private String taskId;
    private String ecpm;
    private String requestId;
    private String extValue;
    private String loadRequestId;
    private String loadCodeId;
    private String loadPlatform;
    private String loadEcpm;
    private int type;
    private boolean playAgain;
    private Map<String, Object> info;

    public static xsuww4 create() {
        return new xsuww4();
    }

    /** 以广告请求与选中的代码位建立上报：广告位码、动作与任务号、平台、代码位、广告类型 */
    public static xsuww4 create(arp0 request, int type, uoxib2 slot) {
        xsuww4 builder = new xsuww4();
        builder.type = type;
        if (request != null) {
            builder.code = request.getAdCode();
            builder.actionId = request.getActionId();
            builder.taskId = request.getTaskId();
        }
        if (slot != null) {
            builder.platform = slot.getChannel();
            builder.codeId = slot.getAdId();
        }
        return builder;
    }

    @Override
    public xsuww4 clone() {
        try {
            return (xsuww4) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public xsuww4 code(String code) {
        this.code = code;
        return this;
    }

    public xsuww4 codeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public xsuww4 className(String className) {
        this.className = className;
        return this;
    }

    public xsuww4 methodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public xsuww4 platform(String platform) {
        this.platform = platform;
        return this;
    }

    public xsuww4 paramValue(String paramValue) {
        this.paramValue = paramValue;
        return this;
    }

    public xsuww4 returnValue(String returnValue) {
        this.returnValue = returnValue;
        return this;
    }

    public xsuww4 actionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public xsuww4 taskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public xsuww4 ecpm(String ecpm) {
        this.ecpm = ecpm;
        return this;
    }

    public xsuww4 requestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public xsuww4 extValue(String extValue) {
        this.extValue = extValue;
        return this;
    }

    public xsuww4 loadRequestId(String loadRequestId) {
        this.loadRequestId = loadRequestId;
        return this;
    }

    public xsuww4 loadCodeId(String loadCodeId) {
        this.loadCodeId = loadCodeId;
        return this;
    }

    public xsuww4 loadPlatform(String loadPlatform) {
        this.loadPlatform = loadPlatform;
        return this;
    }

    public xsuww4 loadEcpm(String loadEcpm) {
        this.loadEcpm = loadEcpm;
        return this;
    }

    /** 是否为“再看一次”的展示 */
    public xsuww4 playAgain(boolean playAgain) {
        this.playAgain = playAgain;
        return this;
    }

    /** 附上展示现场的信息（页面、视图） */
    public xsuww4 collectInfo(Map<String, Object> info) {
        this.info = info;
        return this;
    }

    public int getType() {
        return type;
    }

    public String getPlatform() {
        return platform;
    }

    public void report() {
        uiiko4 log = new uiiko4();
        log.setCode(code);
        log.setCodeId(codeId);
        log.setClassName(className);
        log.setMethodName(methodName);
        log.setPlatform(platform);
        log.setParamValue(paramValue);
        log.setReturnValue(returnValue);
        log.setActionId(actionId);
        log.setTaskId(taskId);
        log.setEcpm(ecpm);
        log.setRequestId(requestId);
        log.setExtValue(extValue);
        log.setLoadRequestId(loadRequestId);
        log.setLoadCodeId(loadCodeId);
        log.setLoadPlatform(loadPlatform);
        log.setLoadEcpm(loadEcpm);
        log.setType(type);
        log.setPlayAgain(playAgain);
        log.setInfo(info);
        EventDispatcher.getInstance().dispatch(log);
    }
}
