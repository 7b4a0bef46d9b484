/*
 * Holds the outcome of a login flow in one shared LiveData that observers watch. setResult writes
 * it directly on the main thread and posts it from any other thread, because setValue may only be
 * called on the main thread.
 */
package app.config2;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 微信登录（授权、小程序回来后的用户信息）的结果：回调页写入，等结果的一方观察。
 */
public class AdUtils {

    private static final AdUtils INSTANCE = new AdUtils();

    private final MutableLiveData<Boolean> result = new MutableLiveData<>();

    public static AdUtils getInstance() {
        return INSTANCE;
    }

    public void setResult(boolean success) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            result.setValue(success);
        } else {
            result.postValue(success);
        }
    }

    public LiveData<Boolean> getResult() {
        return result;
    }
}
