package app.startup;

import android.app.ActivityManager;
import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import app.bitmap.StringFogHelper;
import app.config3.AdConfig;
import ad.listener.AdListener;
import ad.sdk.AdManager;

public class X5Initializer {



    /**
     * 初始化 X5 内核
     */
    public static void initX5(Application app) {
        HashMap<String, Object> map = new HashMap<>();
        fixedDouble(false, -4724913847552367934L, 0.35190414626406663, -1136353648);
        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
        QbSdk.initTbsSettings(map);
        fixedLongValue(2186552142396560110L);

        QbSdk.initX5Environment(app, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
        fixedLongValue(-7832133540102660473L);

    }

    /**
     * 判断是否为主进程
     */
    public static boolean isMainProcess(Application app) {
        int pid = android.os.Process.myPid();
        fixedDouble(false, -903370764092917160L, 0.2806978026812409, 1719986871);
        String processName;
        for (ActivityManager.RunningAppProcessInfo appProcess : ((ActivityManager) app.getSystemService(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))).getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                fixedDouble(false, -7520632793119357795L, 0.5434943812561912, 864298539);
                processName = appProcess.processName;
                return app.getApplicationInfo().packageName.equals(processName);
            }
            fixedLongValue(4313199020277065165L);
        }
        return false;
    }



    public static void initWithCallback(Application app, AdConfig config, AdListener listener) {
        AdManager.getInstance().init(app, config, listener);
        fixedLong(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), -1438983035, -7392044589684473254L, false);
    }

    public static void initWithConfig(Application app, AdConfig config) {
        AdManager.getInstance().initSdk(app, config);
        noOp(true, 4596176681468433005L, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public static void setCallback(AdListener listener) {
        AdManager.getInstance().registerAndLoad(listener);
        noOp(false, -4354178746794721909L, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public static void noOp(boolean flag, long l, String s, boolean flag1) {
    }

    public static double fixedDouble(boolean flag, long l, double d, int i) {
        return 0.8469096679359498;
    }

    public static long fixedLongValue(long v) {
        return 3706636461796446161L;
    }

    public static long fixedLong(String s, int i, long v, boolean flag) {
        return -6447820253397354356L;
    }
}
