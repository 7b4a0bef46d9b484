/*
 * Abstract feed ad callback with default show, error and close handlers that subclasses inherit.
 * Closing records event code 0 through the shared FeedStatsUtil instance.
 */
package app.ads3;

import com.alipay.sdk.m.g.hjcdqa9;

import ads4.StringDecryptor;

import app.promo2.FeedStatsUtil;

import app.text.StringDecoder;

public abstract class BaseResult implements hjcdqa9.QfqFeedCallback {
    private static final String logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    @Override
    public void onAdShow() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAdError(int code, String msg) {
        // The message is built but not emitted
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public void onClose() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Of the handlers in this class, only close reports to the stats instance.
        FeedStatsUtil.getInstance().recordEvent(0);
        label(false, 0.9193709998641042);
    }

    public static String label(boolean b, double v) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void noop() {
    }
}
