package app.pay2;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the WeChat API that payments go through (set by whoever starts a payment) and hands a finished payment to the listener that asked for it.
 */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    private IWXAPI wxApi;
    private PayListener listener;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public void finishPay(boolean success, String code, String message) {
        PayListener current = listener;
        listener = null;
        if (current != null) {
            current.onPayResult(success, code, message);
        }
    }

    public interface PayListener {
        void onPayResult(boolean success, String code, String message);
    }
}
