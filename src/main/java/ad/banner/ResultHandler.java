/*
 * A callback contract for the result an Activity gets back: handleResult receives the activity,
 * the request and a nullable result Intent and returns a boolean, and onDismiss takes no
 * arguments.
 */
package ad.banner;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.build.cxsvoegocx5;

import textcodec.StringDecoder;

public interface ResultHandler {

    static String getName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * None of its three arguments are read.
     */
    static String describe(double format, boolean s, float number) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 处理返回给 Activity 的结果数据
     *
     * @param activity 启动 Activity
     * @param request 请求实体
     * @param data 回调 Intent
     */
    boolean handleResult(@NonNull Activity activity, @NonNull cxsvoegocx5 request, @Nullable Intent data);

    /**
     * Takes no parameters, so implementations get no details about the dismissal.
     */
    void onDismiss();

}
