/*
 * Process-wide singleton that keeps the application context and a growing list of lfrykgyhk7
 * receiver classes.
 */
package receiver;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.useridentity.h5identity.lfrykgyhk7;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收器登记
 */
public final class StringDecoder {

    private static final StringDecoder instance = new StringDecoder();

    private final List<Class<? extends lfrykgyhk7>> receivers = new ArrayList<>();
    private Context context;

    public static StringDecoder getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held.
        this.context = context.getApplicationContext();
    }

    public void register(List<Class<? extends lfrykgyhk7>> receivers) {
        // Appends without dropping duplicates: registering the same list twice lists each class
        // twice.
        this.receivers.addAll(receivers);
    }

}
