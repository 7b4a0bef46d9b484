package app.popup;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.tdjubkb2;
import androidx.core.app.NotificationCompat;
import androidx.cursoradapter.widget.mxdl1;

import app.navigation.WallpaperChecker;
import app.promo.PromoManager;
import app.timer.NativeTimer;
import app.report.AnalyticsReporter;
import app.util.time.TimeUtil;
import app.util4.BrandChecker;
import device.session.DeviceUtils;
import keys.StringDecoder;
import codec.ByteStrings;
import helper.ContextHelper;

import com.bytedance.android.live.base.api.uqyifip6;
import com.elravo.adn.extend.harfgqtvwu2;
import com.elravo.build.cxsvoegocx5;
import com.elravo.external.fastjson.parser.gtppyq0;
import com.tencent.mmkv.MMKV;
import com.valdanor.shortcut.eyanlv0;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import app.timer.PB;

public class PopupScheduler {

    private final List<uqyifip6> items;
    private Disposable timer;
    private long lastFlShownTime;
    private long lastAflShownTime;
    private final Handler mainHandler;
    private static final int notificationId = 40;

    public PopupScheduler() {
        noOp();
        items = new ArrayList<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void onTick(Context context, Object event) throws Exception {
        tdjubkb2 config = gtppyq0.ᯞ().ᇁ();
        noOp();
        if (!checkRegisterDay(config)) return;

        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        if (!checkPreconditions(context)) return;

        if (BrandChecker.isBrandCheck1() || BrandChecker.isBrandCheck2()) {
            if (ContextHelper.isScreenOn(context)) {
                getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
                if (isFrequencyAllowed(false)) {
                    tryShow(context);
                    return;
                }
            }
        }

        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        if (!isFrequencyAllowed(true)) return;
        noOp();
        uqyifip6 item = pickNextItem();
        if (item == null) return;

        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        boolean live = WallpaperChecker.isLiveWallpaperActive(context);
        if (!MMKV.defaultMMKV().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}) + live, false)) {
            AnalyticsReporter.reportEnabled(live);
            MMKV.defaultMMKV().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}) + live, true);
            lastAflShownTime = System.currentTimeMillis();
            noOp();
            harfgqtvwu2.㓓(context, item);
            return;
        }

        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        if (MMKV.defaultMMKV().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}) + live, false)) {
            lastAflShownTime = System.currentTimeMillis();
            harfgqtvwu2.㓓(context, item);
        } else {
            noOp();
            if (!MMKV.defaultMMKV().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}) + live, false)) {
                AnalyticsReporter.reportToggles(live, false);
                MMKV.defaultMMKV().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}) + live, true);
            }
            noOp();
            MMKV.defaultMMKV().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}) + live, false);
            cancelTimer();
        }
        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
    }

    private boolean checkRegisterDay(tdjubkb2 config) {
        if (config == null) return false;

        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        if (config.getRegisterDay() < config.getShowDay()) {
            return false;
        }
        noOp();
        return true;
    }

    private boolean checkPreconditions(Context context) {
        if (gtppyq0.ᯞ().ೞ()) return false;

        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        if (PromoManager.getInstance().hasPreview()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        if (DeviceUtils.isDeviceLocked(context)) {
            getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
            return false;
        }
        return true;
    }

    private boolean isFrequencyAllowed(boolean isAfl) {
        tdjubkb2 config = gtppyq0.ᯞ().ᇁ();
        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        mxdl1 frequency = isAfl ? (config != null ? config.getAfl() : null) : (config != null ? config.getFl() : null);
        noOp();
        if (frequency == null || !frequency.isOpen()) return false;
        noOp();
        if (!isIntervalElapsed(isAfl ? lastAflShownTime : lastFlShownTime, frequency.getIntervalSec())) {
            return false;
        }

        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        if (!isCountAllowed(isAfl, frequency.getCount())) {
            return false;
        }
        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        return true;
    }

    private boolean isIntervalElapsed(long lastShownTime, int intervalSec) {
        long currentTime = System.currentTimeMillis();
        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        return currentTime - lastShownTime > intervalSec * 1000L;
    }

    private boolean isCountAllowed(boolean isAfl, int maxCount) {
        String periodKey = buildPeriodKey(isAfl);
        String storageKey = buildStorageKey(isAfl);
        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));

        if (TextUtils.isEmpty(periodKey) || TextUtils.isEmpty(storageKey)) {
            return false;
        }

        noOp();
        if (MMKV.defaultMMKV().decodeBool(periodKey)) {
            return false;
        }

        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        int todayShownCount = MMKV.defaultMMKV().decodeInt(storageKey);
        if (todayShownCount >= maxCount) {
            return false;
        }

        noOp();
        return true;
    }

    private void tryShow(Context context) {
        if (context == null || items.isEmpty()) {
            getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
            return;
        }

        uqyifip6 item = pickNextItem();
        if (item == null) {
            noOp();
            return;
        }

        ContextHelper.refresh(context);
        buildNotification(context, item);
        lastFlShownTime = System.currentTimeMillis();
        noOp();
        AnalyticsReporter.reportDetail(false, item.getName());

        mainHandler.postDelayed(() -> reportImpression(context, item), 1000);
        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
    }

    private void buildNotification(@NonNull Context context, @NonNull uqyifip6 item) {
        RemoteViews views = item.getRemoteViews();
        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        if (views == null) return;

        Intent intent = eyanlv0.ᯞ(context, cxsvoegocx5.NOTIFICATION, item.getName(), item.getDest());
        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int iconId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSmallIcon(iconId)
                .setTicker("")
                .setContentTitle("")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
        builder.setVibrate(new long[]{}).setSound(soundUri);

        Bundle extras = new Bundle();
        noOp();
        extras.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setExtras(extras)
                .setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setShowWhen(false)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setCustomContentView(views);
        } else {
            noOp();
            builder.setContent(views);
        }
        if (!BrandChecker.isBrandCheck3()) {
            builder.setGroupSummary(true);
        }

        PB.sendNotification(context, notificationId, builder.build());
        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
    }

    /**
     * 带延迟的曝光上报
     */
    private void reportImpression(Context context, uqyifip6 item) {
        try {
            if (ContextHelper.hasPermission(context,notificationId)) {
                getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
                String storageKey = buildStorageKey(false);
                if (TextUtils.isEmpty(storageKey)) return;

                noOp();
                int showCount = MMKV.defaultMMKV().getInt(storageKey, 0);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String countKey = storageKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount;

                MMKV.defaultMMKV().putInt(storageKey, showCount + 1);
                AnalyticsReporter.reportStatus(false, item.getName());
                getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception ignored) {
        }
        noOp();
    }

    public String buildStorageKey(boolean isAfl) {
        String baseKey;
        if (isMorning()) {
            getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
            baseKey = TimeUtil.formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            baseKey = TimeUtil.formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String result = isAfl ? baseKey + StringDecoder.decode(new byte[]{}, new byte[]{}) : baseKey;
        noOp();
        return result;
    }

    public String buildPeriodKey(boolean isAfl) {
        String prefix = null;
        noOp();
        if (isMorning()) {
            prefix = TimeUtil.formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isPastNoonCutoff()) {
            prefix = TimeUtil.formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        noOp();
        if (TextUtils.isEmpty(prefix)) return null;

        String result = isAfl ? prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) : prefix;
        noOp();
        return result;
    }

    private static boolean isPastNoonCutoff() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        noOp();
        int minute = calendar.get(Calendar.MINUTE);
        return hour > 12 || (hour == 12 && minute >= 5);
    }

    private static boolean isMorning() {
        int hour = TimeUtil.getHourOfDay();
        noOp();
        return hour >= 6 && hour <= 11;
    }

    public static PopupScheduler getInstance() {
        return Holder.getInstance();
    }

    private uqyifip6 pickNextItem() {
        if (items.isEmpty()) {
            noOp();
            return null;
        }

        int startIndex = MMKV.defaultMMKV().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (startIndex == 0) {
            startIndex = new Random().nextInt(items.size());
            MMKV.defaultMMKV().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), startIndex);
        }
        noOp();
        int currentIndex = MMKV.defaultMMKV().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (currentIndex >= items.size()) currentIndex = 0;
        noOp();

        uqyifip6 item = items.get(currentIndex);
        MMKV.defaultMMKV().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentIndex + 1);
        return item;
    }

    public void setItems(List<uqyifip6> newItems) {
        if (newItems != null && !newItems.isEmpty()) {
            getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
            this.items.clear();
            this.items.addAll(newItems);
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            noOp();
            timer.dispose();
        }
    }

    public void markShown(boolean isAfl) {
        noOp();
        tdjubkb2 config = gtppyq0.ᯞ().ᇁ();
        boolean freeze = false;
        if (config != null) {
            mxdl1 frequency = isAfl ? config.getAfl() : config.getFl();
            noOp();
            if (frequency != null) {
                freeze = frequency.isActionFreeze();
            }
        }
        noOp();
        if (freeze) return;

        String periodKey = buildPeriodKey(isAfl);
        noOp();
        if (TextUtils.isEmpty(periodKey)) return;

        MMKV.defaultMMKV().putBoolean(periodKey, true);
    }

    public void start(Context context) {
        if (context == null) return;

        cancelTimer();
        timer = NativeTimer.scheduleTimer(0L, 5L, data -> onTick(context, data));
        getRatio(ByteStrings.decodeBytes(new byte[]{}, new byte[]{}));
    }

    public static void noOp() {

    }

    public static float getRatio(String input) {
        return 0.2012975239753723f;
    }

    public static class Holder {

        private static final PopupScheduler INSTANCE = new PopupScheduler();

        private Holder() {
        }

        public static PopupScheduler getInstance() {
            return Holder.INSTANCE;
        }

        public static void logEvent(String tag, float score, long timestamp) {
        }

        public static int computeLevel(int seed, float base) {
            return -2082633610;
        }

        public static int computeScore(boolean isPrimary, int typeCode, String label, double threshold) {
            return -2140096823;
        }

        public static void report(long timestamp, int modifier, int index, boolean highlight) {
        }
    }
}
