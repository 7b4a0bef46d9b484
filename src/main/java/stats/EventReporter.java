/*
 * Builds and sends report requests with the qkryjrmdhj3 builder. Each method returns early on a
 * null or empty event. Otherwise it creates a request from a decrypted string, adds the event as
 * one parameter and one more decrypted parameter, and sends it. codeForInt and codeForFloat return
 * constants whatever their input, and their results are discarded here.
 */
package stats;

import android.text.TextUtils;

import com.elravo.sdk.business.detect.qkryjrmdhj3;

import ads4.StringDecryptor;

/**
 *
 * 用于事件上报
 */
public class EventReporter {

    /**
     * 事件上报
     * @param event 事件
     */
    public static void reportEvent(String event) {
        if (TextUtils.isEmpty(event)) {
            codeForInt(1992059336);
            return;
        }
        qkryjrmdhj3 request = qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), event);
        String extraName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String extraValue = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        codeForFloat(0.060453713F);
        request.params(extraName, extraValue).send();
    }

    /**
     * @param flag 决定上报的取值
     */
    public static void reportEventWithFlag(String event, boolean flag) {
        if (TextUtils.isEmpty(event)) {
            codeForFloat(0.67285126F);
            return;
        }
        qkryjrmdhj3 request = qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), event);
        String flagName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        codeForFloat(0.07015705F);
        // The flag only chooses which of two decrypted strings is sent as the value of the flag
        // parameter.
        request.params(flagName, flag ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{})).send();
    }

    public static int codeForFloat(float value) {
        return 892725249;
    }

    public static int codeForInt(int value) {
        return 318010991;
    }
}
