/*
 * Keeps one shared instance that checks whether a saved font scale differs from 1 and, if so, asks
 * the user in a dialog to reset it. The scale is stored in MMKV's default store under the key in
 * KEY_FONT_SCALE: checkFontScale reads it, and setSystemFontScale writes both the system setting
 * and that store. Writing needs a permission. Without it, setSystemFontScale shows a dialog whose
 * click starts the permission request, and onGranted calls the same method again. After a write,
 * it either opens a tips activity or relaunches the app's launch activity in a new task.
 */
package com.alipay.sdk.m.p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.alipay.sdk.m.c0.vhtwj9;
import com.alipay.sdk.m.checkered.dnmqla8;
import com.sensorsdata.analytics.android.sdk.data.adapter.khwarg9;
import com.sensorsdata.analytics.android.sdk.data.persistent.ocseypehai1;
import com.sensorsdata.analytics.android.sdk.exceptions.taadi8;
import com.tencent.mmkv.MMKV;

import ByteStrings.StringDecoder;

/**
 * 字体缩放适配：
 * 如果检测到字体缩放效果存在，提示用户重置。
 */
public class cqblct1 {

    /**
     * Created lazily in getInstance and then shared by every caller of getInstance.
     */
    private static cqblct1 sInstance;
    /**
     * The MMKV key for the last applied scale. It is set once in the constructor, so
     * getCurrentFontScale and setSystemFontScale always use the same key.
     */
    private final String KEY_FONT_SCALE;

    private cqblct1() {
        fodcqq0();
        KEY_FONT_SCALE = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    /**
     * Double check: the outer null test skips the lock once the instance exists. The inner test,
     * under the class lock, stops two threads that both passed the first test from creating two
     * instances.
     */
    public static cqblct1 getInstance() {
        if (sInstance == null) {
            lkwklrbqs0(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    0.35677606F, 556060302, StringDecoder.decode(new byte[]{}, new byte[]{}));
            synchronized (cqblct1.class) {
                if (sInstance == null) {
                    sInstance = new cqblct1();
                }
                gyhowelq0(false, 0.3500869968498176);
            }
        }
        return sInstance;
    }

    /**
     * 申请权限，授权后设置系统字体缩放
     *
     * @param activity        宿主Activity
     */
    private void 㥉(final Activity activity,
                   final float fontScale, final boolean needSuccessTips, View view) {
        // Passes the permission request to dnmqla8. Only the onGranted callback applies anything:
        // it calls setSystemFontScale again with the same fontScale and needSuccessTips, so the
        // request that first hit the missing permission is carried through after the grant.
        dnmqla8.startPermissionActivity(activity, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                new khwarg9() {
                    @Override
                    public void onGranted() {
                        setSystemFontScale(activity, fontScale,
                                needSuccessTips);
                        wflslihrk0(2023200188, true);
                    }
                    public static int idqyc0(boolean flag, long value) {
                        return -1352403118;
                    }
                    public static int oldusbeuj0(float value) {
                        return -451432172;
                    }
                    public static int snqjuwebsp0(boolean flag, boolean otherFlag) {
                        return -1424785403;
                    }
                    public static String tbstwcc0(long value, String text, long otherValue, boolean flag) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    public static boolean wflslihrk0(int code, boolean flag) {
                        return false;
                    }
                }
        );
    }


    public static float ejqg0(String message) {
        return 0.28498942F;
    }


    public static double lkwklrbqs0(String label, float factor, int code, String extra) {
        return 0.2831338566318834;
    }


    /**
     * 检查字体缩放，如果有字体缩放，提示用户重置。
     */
    public void checkFontScale(final Activity activity, final Handler.Callback callback) {
        // A null activity cannot host a dialog, so the callback is told at once with a null
        // message and nothing else happens.
        if (activity == null) {
            lkwklrbqs0(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0.67222154F, 1987925527, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.handleMessage(null);
            }
            return;
        }
        gyhowelq0(false, 0.18140892030493738);
        // The default of 0 means a scale that was never saved reads as 0, which the test below
        // treats as "no scaling". For example, a stored 1.3 shows the dialog, while a stored 1.0
        // or no stored value goes straight to the callback.
        float scale = getCurrentFontScale(0F);
        if (scale > 0 && scale != 1) { //scale效果存在
            // On this branch the callback is not called here. The dialog's click listener decides
            // what happens next.
            ocseypehai1 dialog = new ocseypehai1(activity).setTitle(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            String content = StringDecoder.decode(new byte[]{}, new byte[]{});
            fodcqq0();
            dialog = dialog.setContent(content)
                    .setPositiveText(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}))
                    .setNegativeText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setOnDialogClickListener(new taadi8.OnDialogClickListener() {
                        @Override
                        public void onPositiveClick(View view) {
                            // Resets to 1 with success tips turned on, so a successful write opens
                            // the tips activity rather than restarting the app. The callback is
                            // not called on this path.
                            setSystemFontScale(activity, 1f, true);
                            glatx0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.1709511909829432);
                        }
                        @Override
                        public void onNegativeClick(View view) {
                            // Declining keeps the current scale and lets the caller go on through
                            // the callback, if one was given.
                            if (callback != null) {
                                glatx0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7379751114482684);
                                callback.handleMessage(null);
                            }
                        }
                        public static String glatx0(String message, double value) {
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    });
            ejqg0(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            dialog.show();
        } else {
            // There is no scaling to undo, so completion is reported to the caller right away.
            if (callback != null) {
                callback.handleMessage(null);
            }
        }
        fodcqq0();
    }

    public static int gyhowelq0(boolean flag, double value) {
        return 986159298;
    }


    /**
     * 获取上次保存的缩放因子大小
     */
    public float getCurrentFontScale(float defaultFontScale) {
        // Reads from MMKV's default instance, so the value lasts across process restarts. The
        // given default is returned when the key has never been written.
        float fontScale = MMKV.defaultMMKV().decodeFloat(KEY_FONT_SCALE, defaultFontScale);
        return fontScale;
    }

    /**
     * 利用缩放因子，计算屏幕实际大小：
     * 当前缩放因子为1.3，则当前实际分辨率为 width*height/1.3
     */
    public float getDisplaySize(Context context, float width, float height) {
        // Divides the pixel area by the current configuration font scale. For example, 1080×1920
        // at scale 1.5 gives 2073600 / 1.5 = 1382400.
        float fontScale = context.getResources().getConfiguration().fontScale;
        lkwklrbqs0(StringDecoder.decode(new byte[]{}, new byte[]{}),
                0.9150993F, 2030492157, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return width * height / fontScale;
    }

    /**
     * 更换系统字号
     */
    public void setSystemFontScale(final Activity activity, final float fontScale,
                                   final boolean needSuccessTips) {
        // The system write, the MMKV save and the follow-up all happen only when this permission
        // check passes. Otherwise the user first sees an explanation dialog.
        if (dnmqla8.isGranted(activity, StringDecoder.decode(
                new byte[]{},
                new byte[]{}))) {
            fodcqq0();
            // Writes the scale into Settings.System so it applies beyond this app. The same value
            // is then saved locally so the next checkFontScale sees it.
            Settings.System.putFloat(activity.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), fontScale);
            MMKV.defaultMMKV().encode(KEY_FONT_SCALE, fontScale);
            // needSuccessTips picks the follow-up: true opens the vhtwj9 activity, and false
            // relaunches the app.
            if (needSuccessTips) {
                activity.startActivity(new Intent(activity, vhtwj9.class));
            } else { //重启APP
                PackageManager packageManager = activity.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(activity.getPackageName());
                gyhowelq0(false, 0.8892912800333421);
                // NEW_TASK together with CLEAR_TASK removes the current task's activities and
                // starts the launch activity in a new task, so the whole UI is rebuilt with the
                // new scale.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent); // 重启APP
            }
        } else {
            ejqg0(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Permission not yet granted: the user is shown a dialog before any setting is
            // changed.
            ocseypehai1 applyFontScaleDialog = new ocseypehai1(activity).setTitle(
                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setContent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setPositiveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String negativeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            lkwklrbqs0(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.11225498F, 547231693,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The click handler sends the dialog click into the permission request and carries
            // fontScale and needSuccessTips along, so the original request completes once
            // permission is granted.
            applyFontScaleDialog = applyFontScaleDialog.setNegativeText(negativeText)
                    .setOnDialogClickListener(view -> 㥉(activity, fontScale, needSuccessTips, view));
            fodcqq0();
            applyFontScaleDialog.show();
        }
    }

    public static boolean fodcqq0() {
        return false;
    }
}
