/*
 * Collects one report record through setters and turns it into a JSONObject for sending. The
 * fields hold the shown ad's code, platform, eCPM and request id, plus load-time values in the
 * load* fields. They also hold the calling class and method with its parameter and return values.
 * Only type and platform can be read back; everything else leaves the object only through
 * toJsonObj.
 */
package androidx.core.view.inputmethod;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 一条上报日志：广告位、代码位、平台、ecpm、请求号与调用信息，以 JSON 发往后台
 */
public class uiiko4 {
    /**
     * Every String field is null until it is set, and null fields are left out of the JSON.
     */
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
    /**
     * The load* fields are kept apart from codeId, platform, ecpm and requestId, so the JSON can
     * carry both sets side by side.
     */
    private String loadRequestId;
    private String loadCodeId;
    private String loadPlatform;
    private String loadEcpm;
    /**
     * type and playAgain are primitives, so they are always written, as 0 and false when never
     * set.
     */
    private int type;
    private boolean playAgain;
    /**
     * Extra key-value data, nested under "info" only when it is not null.
     */
    private Map<String, Object> info;

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
    }

    public void setLoadRequestId(String loadRequestId) {
        this.loadRequestId = loadRequestId;
    }

    public void setLoadCodeId(String loadCodeId) {
        this.loadCodeId = loadCodeId;
    }

    public void setLoadPlatform(String loadPlatform) {
        this.loadPlatform = loadPlatform;
    }

    public void setLoadEcpm(String loadEcpm) {
        this.loadEcpm = loadEcpm;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPlayAgain(boolean playAgain) {
        this.playAgain = playAgain;
    }

    public void setInfo(Map<String, Object> info) {
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Builds a new JSONObject on each call and leaves the record unchanged, so it can be converted
     * again after more setters run.
     */
    public JSONObject toJsonObj() {
        JSONObject json = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so unset String
            // fields do not appear at all. An empty string, by contrast, is written as "".
            json.put("code", code);
            json.put("codeId", codeId);
            json.put("className", className);
            json.put("methodName", methodName);
            json.put("platform", platform);
            json.put("paramValue", paramValue);
            json.put("returnValue", returnValue);
            json.put("actionId", actionId);
            json.put("taskId", taskId);
            json.put("ecpm", ecpm);
            json.put("requestId", requestId);
            json.put("extValue", extValue);
            json.put("loadRequestId", loadRequestId);
            json.put("loadCodeId", loadCodeId);
            json.put("loadPlatform", loadPlatform);
            json.put("loadEcpm", loadEcpm);
            json.put("type", type);
            json.put("playAgain", playAgain);
            if (info != null) {
                // new JSONObject(Map) copies the map's top-level entries at this point, so later
                // changes to info do not reach this JSON.
                json.put("info", new JSONObject(info));
            }
        } catch (JSONException ignored) {
        }
        // If a JSONException stops the puts early, the partly filled object is still returned.
        return json;
    }
}
