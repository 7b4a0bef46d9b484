/*
 * Fluent builder of one ad event log on top of the uiiko4 record. Each chained method calls the
 * inherited setter and returns this, so fields can be filled in one expression before report
 * passes the object to EventDispatcher.dispatch. The create factory pre-fills code, action id and
 * task id from an arp0 request, and platform and code id from a uoxib2 slot. clone copies a partly
 * filled builder for a separate report.
 */
package androidx.activity.contextaware;

import androidx.core.accessibilityservice.arp0;
import androidx.core.view.inputmethod.uiiko4;
import androidx.viewpager2.adapter.uoxib2;

import java.util.Map;

import ad.sdk.EventDispatcher;

/**
 * 广告事件上报的构建器：记下广告位、平台、代码位、ecpm、请求号等，{@link #report()} 时作为一条日志发往后台
 */
public class xsuww4 extends uiiko4 implements Cloneable {

    public static xsuww4 create() {
        return new xsuww4();
    }

    /** 以广告请求与选中的代码位建立上报：广告位码、动作与任务号、平台、代码位、广告类型 */
    public static xsuww4 create(arp0 request, int type, uoxib2 slot) {
        xsuww4 builder = new xsuww4();
        builder.setType(type);
        // A null request leaves code, action id and task id unset, while the type is written in
        // every case.
        if (request != null) {
            builder.setCode(request.getAdCode());
            builder.setActionId(request.getActionId());
            builder.setTaskId(request.getTaskId());
        }
        // A null slot likewise leaves platform and code id unset, so a report built from it lacks
        // those fields unless they are set later.
        if (slot != null) {
            builder.setPlatform(slot.getChannel());
            builder.setCodeId(slot.getAdId());
        }
        return builder;
    }

    @Override
    public xsuww4 clone() {
        try {
            return (xsuww4) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so the checked exception is not expected here.
            // Rethrowing it as an AssertionError spares callers a throws clause and means the
            // method never returns null.
            throw new AssertionError(e);
        }
    }

    /**
     * Each chained setter from here on writes one field through the inherited setter and returns
     * this, and a repeated call overwrites the earlier value.
     */
    public xsuww4 code(String code) {
        setCode(code);
        return this;
    }

    public xsuww4 codeId(String codeId) {
        setCodeId(codeId);
        return this;
    }

    public xsuww4 className(String className) {
        setClassName(className);
        return this;
    }

    public xsuww4 methodName(String methodName) {
        setMethodName(methodName);
        return this;
    }

    public xsuww4 platform(String platform) {
        setPlatform(platform);
        return this;
    }

    public xsuww4 paramValue(String paramValue) {
        setParamValue(paramValue);
        return this;
    }

    public xsuww4 returnValue(String returnValue) {
        setReturnValue(returnValue);
        return this;
    }

    public xsuww4 actionId(String actionId) {
        setActionId(actionId);
        return this;
    }

    public xsuww4 taskId(String taskId) {
        setTaskId(taskId);
        return this;
    }

    public xsuww4 ecpm(String ecpm) {
        setEcpm(ecpm);
        return this;
    }

    public xsuww4 requestId(String requestId) {
        setRequestId(requestId);
        return this;
    }

    public xsuww4 extValue(String extValue) {
        setExtValue(extValue);
        return this;
    }

    public xsuww4 loadRequestId(String loadRequestId) {
        setLoadRequestId(loadRequestId);
        return this;
    }

    public xsuww4 loadCodeId(String loadCodeId) {
        setLoadCodeId(loadCodeId);
        return this;
    }

    public xsuww4 loadPlatform(String loadPlatform) {
        setLoadPlatform(loadPlatform);
        return this;
    }

    public xsuww4 loadEcpm(String loadEcpm) {
        setLoadEcpm(loadEcpm);
        return this;
    }

    /** 是否为“再看一次”的展示 */
    public xsuww4 playAgain(boolean playAgain) {
        setPlayAgain(playAgain);
        return this;
    }

    /** 附上展示现场的信息（页面、视图） */
    public xsuww4 collectInfo(Map<String, Object> info) {
        setInfo(info);
        return this;
    }

    /**
     * Hands this object itself, not a copy, to the EventDispatcher singleton. Clone first if the
     * same builder will be changed and reported again.
     */
    public void report() {
        EventDispatcher.getInstance().dispatch(this);
    }
}
