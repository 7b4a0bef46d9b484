/*
 * Routes named calls that carry JSON arguments to NavigationHelper operations, using an Activity
 * that is held only weakly. The constructor stores the Activity. dispatch validates the action and
 * the Activity, then compares the action against a chain of decoded names and runs only the first
 * match, reading each argument from data under a decoded key. Some branches return a string
 * through StringCallback, and the others act without reporting back.
 */
package app.bridge4;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import ads4.StringDecryptor;
import app.bitmap.ByteStringDecoder;
import app.route.NavigationHelper;
import app.util5.DeviceUtils;

/**
 * 按 action 名称分发调用的桥接对象。
 */
public class JsBridge {

    /**
     * Held weakly so the bridge does not keep a finished Activity alive; get() returns null once
     * the Activity is collected, which dispatch checks before any branch runs.
     */
    private WeakReference<Activity> activityRef;

    public JsBridge(Activity activity) {
        isSupported();
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 按 action 分发到具体逻辑。
     * @param action    方法名
     * @param data      JSON 格式参数
     * @param callback  结果回调
     */
    public void dispatch(String action, JSONObject data, StringCallback callback) {
        // A null or empty action fails fast with IllegalArgumentException before any name is
        // compared.
        if (DeviceUtils.isNullOrEmpty(action)) {
            isSupported();
            throw new IllegalArgumentException(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }

        // This also throws once the Activity has been collected, because several branches pass
        // activityRef.get() to NavigationHelper.
        if (activityRef == null || activityRef.get() == null) {
            isSupported();
            throw new IllegalArgumentException(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // Names are tested in order and only the first match runs; an action that matches none
        // does nothing and never calls callback. data is dereferenced without a null check, and
        // optString yields an empty string for an absent key rather than null.
        if (action.equals(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))) {
            isSupported();
            NavigationHelper.saveValue(
                    activityRef.get(),
                    data.optString(ByteStringDecoder.decrypt(new byte[]{},new byte[]{})),
                    data.optString(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))
            );
        } else if (action.equals(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))) {
            // The result-returning branches call callback.onResult synchronously, so callback must
            // be non-null for them; the saving branch above never touches it.
            callback.onResult(NavigationHelper.convertValue(
                    activityRef.get(),
                    data.optString(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))
            ));
        } else if (action.equals(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))) {
            isSupported();
            callback.onResult(NavigationHelper.transformText(
                    data.optString(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))
            ));
        } else if (action.equals(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))) {
            callback.onResult(NavigationHelper.getAppKey());
        } else if (action.equals(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))) {
            isSupported();
            callback.onResult(NavigationHelper.getModelId());
        } else if (action.equals(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))) {
            // Forwards two string fields of data as a statistic; callback is not invoked.
            NavigationHelper.sendStat(
                    data.optString(ByteStringDecoder.decrypt(new byte[]{},new byte[]{})),
                    data.optString(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))
            );
        } else if (action.equals(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))) {
            isSupported();
            // Passes the live Activity and three string fields of data; no result is reported.
            NavigationHelper.openMainPage(
                    activityRef.get(),
                    data.optString(ByteStringDecoder.decrypt(new byte[]{},new byte[]{})),
                    data.optString(ByteStringDecoder.decrypt(new byte[]{},new byte[]{})),
                    data.optString(ByteStringDecoder.decrypt(new byte[]{},new byte[]{}))
            );
        }
    }

    /**
     * Receives the single string produced by a result-returning dispatch branch; the static
     * members return fixed values and do not affect onResult.
     */
    public interface StringCallback {
        static boolean isEnabledFor(int seed, boolean on, float normal, double epsilon) {
            return false;
        }

        static double ratioOf(double a, boolean b, long c) {
            return 0.5114407493532364;
        }

        static String actionName(long s, long u, long w) {
            return StringDecryptor.decrypt(new byte[]{},new byte[]{});
        }

        void onResult(String result);
    }

    /**
     * dispatch does not use this interface; implementers are told the outcome through two
     * no-argument methods.
     */
    public interface ActionCallback {
        static float weightOf() {
            return 0.5909269F;
        }

        void success();
        void fail();
    }

    /**
     * Always returns true; every call in this class ignores the result.
     */
    public static boolean isSupported() {
        return true;
    }
}
