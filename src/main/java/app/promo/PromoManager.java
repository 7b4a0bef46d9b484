/*
 * Shares one instance that stages a promotional popup, serves ads that rotate once per period of
 * the day, and launches a capped "fling" entry, keeping its per-day limits in MMKV. show scales
 * the popup image to the screen, stores the popup and its finish listener in fields, and starts
 * the fxebrvijn5 activity. The getters then expose the staged title, description, bitmap and flags
 * from those fields. reportPermissionStatus reports settings to analytics and runs the stored
 * listener. nextAd, showFling and markHandled all split the day into periods starting at hours 0,
 * 15 and 18, and build keys from today's formatted date, a tag and that period start.
 */
package app.promo;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import androidx.activity.contextaware.qaqjoqsgky2;
import androidx.constraintlayout.motion.widget.tdjubkb2;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.mxdl1;

import com.elravo.adn.huichuan.net.fxebrvijn5;
import com.elravo.build.cxsvoegocx5;
import com.elravo.external.fastjson.parser.gtppyq0;
import com.tencent.mmkv.MMKV;
import com.valdanor.shortcut.eyanlv0;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.navigation.WallpaperChecker;

import popup.AdUtils;

import app.util.time.TimeUtil;

import app.popup.PopupScheduler;

import app.report.AnalyticsReporter;

import app.net5.FinishListener;

import app.config5.ScreenSizeUtils;

import codec.StringDecoder;

import text.ByteDecoder;

public class PromoManager {

    /**
     * Holds the singleton in a nested class, so the instance is created when Holder is first
     * initialized, following Java class initialization rules. The other static methods here return
     * fixed values and ignore their arguments.
     */
    public static class Holder {
        private static final PromoManager instance = new PromoManager();

        private Holder() {}

        public static PromoManager getInstance() {
            return instance;
        }

        public static String label(double first, float second, String text, double third) {
            return ByteDecoder.decode(new byte[]{}, new byte[]{});
        }

        public static long stampOf(long value, double first, float second, String text) {
            return 37730609747161807L;
        }

        public static double weightOf(long value, int tag) {
            return 0.18480668008968915;
        }

        public static void markOf(int tag, boolean first, boolean second) {}

        public static float ratioOf(String first, String second, double value) {
            return 0.56584823F;
        }
    }

    /**
     * Delegates to Holder, so every caller shares the same ads list, staged popup and cached
     * wallpaper.
     */
    public static PromoManager getInstance() {
        return Holder.getInstance();
    }

    private final List<qaqjoqsgky2> ads;
    private qaqjoqsgky2 currentAd;
    private AdUtils pendingPopup;
    private FinishListener finishCallback;
    private Bitmap wallpaperBitmap;

    public PromoManager() {
        ads = new ArrayList<>();
    }

    public void showFromResource(Activity activity, int drawableResId, FinishListener listener) {
        AdUtils popupData = new AdUtils();
        // A resource id of 0 skips decoding, so show receives an AdUtils that has no bitmap set by
        // this method.
        if (drawableResId != 0) {
            popupData.setBitmap(BitmapFactory.decodeResource(activity.getResources(), drawableResId));
        }
        show(activity, popupData, listener);
    }

    public void show(Activity activity, AdUtils popupData, FinishListener listener) {
        // With a null activity or popup nothing is shown, but the listener still runs so the
        // caller's flow can continue.
        if (activity == null || popupData == null) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }

        Bitmap originalBitmap = popupData.getBitmap();
        if (originalBitmap != null) {
            // extractThumbnail scales the image to cover the screen and then center-crops it. For
            // example, a 2000x1000 image on a 1080x2400 screen is scaled 2.4 times, and the
            // centered 1080x2400 part is kept, which comes from a 450x1000 region of the original.
            Bitmap scaledBitmap = ThumbnailUtils.extractThumbnail(
                originalBitmap, ScreenSizeUtils.getScreenWidth(activity), ScreenSizeUtils.getScreenHeight(activity));
            popupData.setBitmap(scaledBitmap);
        }

        // Each call overwrites both fields, so only the latest popup and listener are kept. The
        // listener runs later, from reportPermissionStatus.
        pendingPopup = popupData;
        finishCallback = listener;

        // The activity is started by explicit class, and no extras are added, so the popup data is
        // not passed through the intent.
        Intent intent = new Intent(activity, fxebrvijn5.class);
        activity.startActivity(intent);
    }

    public String getTitle() {
        // Falls back to a decoded default when no popup is staged or when its title is null or
        // empty.
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (pendingPopup != null) {
            String popupTitle = pendingPopup.getTitle();
            if (!TextUtils.isEmpty(popupTitle)) {
                title = popupTitle;
            }
        }
        return title;
    }

    public String getDescription() {
        // Uses the same fallback rule as getTitle, applied to the description.
        String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (pendingPopup != null) {
            String popupDesc = pendingPopup.getDescription();
            if (!TextUtils.isEmpty(popupDesc)) {
                description = popupDesc;
            }
        }
        return description;
    }

    public boolean isDismissable() {
        if (pendingPopup != null) {
            return pendingPopup.isDismissable();
        }
        // When no popup is staged, the screen counts as dismissable.
        return true;
    }

    public void dismiss() {
        if (pendingPopup != null) {
            // Only the bitmap reference is cleared, so hasPreview turns false while the texts and
            // listener stay staged.
            pendingPopup.setBitmap(null);
        }
    }

    public boolean hasPreview() {
        return getPopupBitmap() != null;
    }

    public boolean isPopupReady() {
        // Returns true when nothing is staged, so a caller that waits on readiness does not block
        // when there is no popup.
        return pendingPopup != null ? pendingPopup.isLoaded() : true;
    }

    public Bitmap getPopupBitmap() {
        return pendingPopup != null ? pendingPopup.getBitmap() : null;
    }

    public void reportPermissionStatus(Context context) {
        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so this value is true only when
        // the decoded permission is granted.
        boolean permissionGranted = ContextCompat.checkSelfPermission(
            context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        boolean notificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        boolean wallpaperServiceActive = WallpaperChecker.isLiveWallpaperActive(context);

        AnalyticsReporter.reportSettings(permissionGranted, notificationEnabled, wallpaperServiceActive);

        // The popup scheduler is started only while the live wallpaper check reports it as active.
        if (wallpaperServiceActive) {
            PopupScheduler.getInstance().start(context);
        }
        // The listener stored by show stays set after it runs, so a second call here runs it
        // again.
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    public void markHandled() {
        // Hours 0 to 14 map to period 0, hours 15 to 17 to period 15, and hours 18 to 23 to period
        // 18. For example, at 16:30 the key ends in 15. The flag is written under a key built the
        // same way as the per-period key that showFling checks.
        int period = TimeUtil.getHourOfDay();
        int periodId;
        if (period < 15) {
            periodId = 0;
        } else if (period < 18) {
            periodId = 15;
        } else {
            periodId = 18;
        }
        MMKV.defaultMMKV().putBoolean(TimeUtil.formatNow()+ StringDecoder.decode(new byte[]{}, new byte[]{})+periodId,true);
    }

    public void loadWallpaperBitmap(Context context) {
        // The bitmap is loaded once and cached, and later calls do nothing while the field is set.
        if (wallpaperBitmap == null) {
            WallpaperManager wpManager = WallpaperManager.getInstance(context);
            if (wpManager != null) {
                Drawable wallpaperDrawable = null;
                // Any throwable from reading the current wallpaper is ignored, so the built-in
                // wallpaper is tried next.
                try {
                    wallpaperDrawable = wpManager.getDrawable();
                    if (wallpaperDrawable instanceof BitmapDrawable) {
                        wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                    }
                } catch (Throwable ignored) {
                }

                if (wallpaperBitmap == null) {
                    Drawable builtInDrawable = wpManager.getBuiltInDrawable();
                    if (builtInDrawable instanceof BitmapDrawable) {
                        wallpaperBitmap = ((BitmapDrawable) builtInDrawable).getBitmap();
                    }
                }
            }
            // The cached bitmap is replaced by its screen-sized crop, so getWallpaperBitmap
            // returns the cropped copy.
            if (wallpaperBitmap != null) {
                wallpaperBitmap = ThumbnailUtils.extractThumbnail(
                    wallpaperBitmap, ScreenSizeUtils.getScreenWidth(context), ScreenSizeUtils.getScreenHeight(context));
            }
        }
    }

    public Bitmap getWallpaperBitmap() {
        return wallpaperBitmap;
    }

    public void showFling(Context context) {
        tdjubkb2 config = gtppyq0.ᯞ().ᇁ();
        // Returns early when there is no config, when the register day is before the show day, or
        // when the fling switch is off.
        if (config == null || config.getRegisterDay() < config.getShowDay()) {
            return;
        }
        mxdl1 fling = config.getFling();
        if (fling == null || !fling.isOpen()) {
            return;
        }
        int period = TimeUtil.getHourOfDay();
        int periodId;
        if (period < 15) {
            periodId = 0;
        } else if (period < 18) {
            periodId = 15;
        } else {
            periodId = 18;
        }
        // The daily counter key has no period suffix, so it caps launches across all three periods
        // of a day at fling.getCount().
        int count = MMKV.defaultMMKV().getInt(TimeUtil.formatNow()+StringDecoder.decode(new byte[]{}, new byte[]{}),0);
        if (count >= fling.getCount()) {
            return;
        }
        // The per-period flag allows at most one launch per period, so a day has at most the
        // smaller of 3 and the fling count. For example, with a count of 2, launches stop after
        // the second.
        boolean shown = MMKV.defaultMMKV().getBoolean(TimeUtil.formatNow()+StringDecoder.decode(new byte[]{}, new byte[]{})+periodId,false);
        if (shown) {
            return;
        }
        eyanlv0.ଣ(context, cxsvoegocx5.FLING, null, null);
        // The flag and the counter are written only after the launch call returns, so a launch
        // that throws leaves both unchanged.
        MMKV.defaultMMKV().putBoolean(TimeUtil.formatNow()+StringDecoder.decode(new byte[]{}, new byte[]{})+periodId,true);
        MMKV.defaultMMKV().putInt(TimeUtil.formatNow()+StringDecoder.decode(new byte[]{}, new byte[]{}),count+1);
    }

    public void setAds(List<qaqjoqsgky2> adList) {
        // A null or empty list leaves the current ads in place instead of clearing them.
        if (adList != null && !adList.isEmpty()) {
            ads.clear();
            ads.addAll(adList);
        }
    }

    public qaqjoqsgky2 nextAd() {
        qaqjoqsgky2 ad = null;
        tdjubkb2 config = gtppyq0.ᯞ().ᇁ();
        // Returns null when the config is missing, when the register-day gate fails, or when the
        // wallpaper switch is off. Otherwise it hands the current period to pickAd.
        if (config != null && config.getRegisterDay() >= config.getShowDay()) {
            mxdl1 wallpaper = config.getWp();
            if (wallpaper != null && wallpaper.isOpen()) {
                int period = TimeUtil.getHourOfDay();
                int periodId;
                if (period < 15) {
                    periodId = 0;
                } else if (period < 18) {
                    periodId = 15;
                } else {
                    periodId = 18;
                }
                ad = pickAd(periodId);
            }
        }
        return ad;
    }

    // Rotates through the ads from a random stored start, one new ad per period of the day.
    private qaqjoqsgky2 pickAd(int periodId) {
        String promoTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (isSlotDone(periodId)) {
            return null;
        }
        int total = ads.size();
        if (total == 0) {
            return null;
        }
        int startHolder = MMKV.defaultMMKV().getInt(promoTag, 0);
        // A stored 0 counts as unset, so a new random index from 0 to total-1 is drawn.
        if (startHolder == 0) {
            startHolder = new Random().nextInt(total);
            MMKV.defaultMMKV().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), startHolder);
        }
        // Reuses the in-memory ad while this period is already marked. After a process restart,
        // currentAd is null, so a new ad is picked and the counter advances.
        if (isSlotShown(periodId) && currentAd != null) {
            return currentAd;
        }
        int slotCount = getShowCount();
        // The index is (start + shows so far) mod size. For example, with start 2, count 5 and 4
        // ads, it is 7 % 4 = 3. A change in the list size shifts the whole rotation.
        currentAd = ads.get((startHolder + slotCount) % total);
        markSlotShown(periodId);
        // The show counter's key has no date, so the rotation carries on across days.
        incrementShowCount();
        AnalyticsReporter.reportName(currentAd.getName());
        return currentAd;
    }

    private boolean isSlotDone(int periodId) {
        String slotTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The key includes today's formatted date, so flags from earlier days are not read.
        return MMKV.defaultMMKV().getBoolean(TimeUtil.formatNow() + slotTag + periodId, false);
    }

    private boolean isSlotShown(int periodId) {
        String slotTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        return MMKV.defaultMMKV().getBoolean(TimeUtil.formatNow() + slotTag + periodId, false);
    }

    private void markSlotShown(int periodId) {
        String slotTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The key is built the same way as in isSlotShown, so the next check in this period sees
        // true.
        MMKV.defaultMMKV().putBoolean(TimeUtil.formatNow() + slotTag + periodId, true);
    }

    private int getShowCount() {
        String countTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        return MMKV.defaultMMKV().getInt(countTag, 0);
    }

    private void incrementShowCount() {
        String countTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        MMKV.defaultMMKV().putInt(countTag, getShowCount() + 1);
    }

    /**
     * Returns a constant regardless of its arguments, as code and stamp below also do.
     */
    public static double weight(float value, long seed) {
        return 0.48570774097095704;
    }

    public static int code(float value) {
        return -1158420523;
    }

    public static void mark(boolean first, boolean second, int tag) {}

    public static long stamp() {
        return -5794527698566203707L;
    }
}
