/*
 * Two helpers: a repeating RxJava timer, and a notification sender that first creates a missing
 * channel on Android O and later.
 */
package app.timer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 定时任务与通知发送
 */
public class PB {

    /**
     * 延迟 delay 后每隔 period 执行一次 task；task 出错时定时结束
     */
    @SuppressWarnings("unchecked")
    public static Disposable timer(String[] names, long delay, long period, TimeUnit unit, Consumer<?> task) {
        // interval emits Long tick counts starting at 0. The unchecked cast lets a task of any
        // declared type receive them.
        Consumer<Object> action = (Consumer<Object>) task;
        // Example: a delay of 1 and a period of 5 seconds gives ticks 0, 1 and 2 at 1, 6 and 11
        // seconds. The returned Disposable is the only way to stop the timer while the task keeps
        // succeeding.
        return Observable.interval(delay, period, unit)
                .subscribe(action::accept, error -> {
                });
    }

    /**
     * 发送通知；Android O 以上先建好通知所在的渠道
     */
    public static void sendNotification(Context context, int id, Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = notification.getChannelId();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // An empty channel id skips creation. An existing channel is left as it is. A new
            // channel takes its id as its visible name and gets high importance.
            if (manager != null && !TextUtils.isEmpty(channelId) && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId,
                        NotificationManager.IMPORTANCE_HIGH));
            }
        }
        // On Android O and later, a notification whose channel does not exist is not shown, which
        // is why the channel check comes first.
        NotificationManagerCompat.from(context).notify(id, notification);
    }
}
