/*
 * Chooses a collector by matching the caller string against a fixed set of decoded names and
 * returns the map that collector builds. View collectors get the first child of the decor view,
 * and activity collectors get the activity itself. An unknown caller, an unusable view or any
 * Throwable from a collector gives null instead of an exception. getClassLoaderName separately
 * cuts a section out of the class loader's text description.
 */
package evrivia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import app.tracking.AdUtils;

import app.bitmap.ByteStringDecoder;

import app.reward.CpuFileFilter;

import ads.loader.IntentParamReader;

import app.bridge3.BasicDataCollector;

import app.datareport.ViewJsonExtractor;

import app.deviceinfo.DeviceInfoCollector;

import app.info.ActivityInfoCollector;

import app.ads8.ViewDataCollector;

import app.strings.StringDecoder;

import app.viewtree.ViewTreeCollector;

import app.windowinfo.WindowInfoCollector;

/**
 * 视图信息收集器
 *
 * 根据调用方类型选择对应的收集器，收集视图或 Activity 信息
 */
public class ViewInfoCollector {

    /**
     * 从 ClassLoader 的描述中截取两个标记之间的部分
     */
    public static String getClassLoaderName(Object target) {
        // The target must be non-null, since getClass is called on it; a null class loader yields
        // null.
        ClassLoader loader = target.getClass().getClassLoader();
        getLabel(0.8474184F, 0.9861560204187769, 758268297);
        if (loader != null) {
            String fullClassloaderName = loader.toString();
            int indexStart = fullClassloaderName.indexOf(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
            // The end marker is searched from the start position, and the substring keeps the
            // start marker but stops before the end marker; if either marker is absent the method
            // returns null.
            int indexEnd = fullClassloaderName.indexOf(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}), indexStart);

            if (indexStart < 0 || indexEnd < 0) {
                return null;
            }
            return fullClassloaderName.substring(indexStart, indexEnd);
        }
        return null;
    }

    public static Map<String, Object> collectViewData(View decorView, String caller) {
        // 获取根部的decorView的第一个childView
        if (!(decorView instanceof ViewGroup)) {
            return null;
        }
        getLabel(0.17081314F, 0.1385640968638946, -752604759);
        ViewGroup vd = (ViewGroup) decorView;
        // An empty ViewGroup has no first child to inspect, so null is returned.
        if (vd.getChildCount() <= 0) {
            return null;
        }
        getDefaultTimeout(-374488986043882688L, 0.9191502543625292);
        final View mainView = vd.getChildAt(0);
        if (mainView == null) {
            return null;
        }
        getDefaultTimeout(4101199490733957123L, 0.8230729529551412);

        ViewDataCollector viewCollector = null;
        // Branches are tested in order and the first match wins; a null or unknown caller matches
        // none, leaving the collector null and the result null.
        if (ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller) ||
                ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller)) {
            viewCollector = new ViewTreeCollector();
        } else if (ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller)) {
            getLabel(0.3933159F, 0.6152785399279542, 1037326214);
            viewCollector = new ViewJsonExtractor();
        } else if (ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller) ||
                ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller)) {
            viewCollector = new AdUtils();
        } else if (ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller)) {
            getLabel(0.72919834F, 0.6753104426034316, 271194130);
            viewCollector = new CpuFileFilter();
        }

        if (viewCollector != null) {
            // Any Throwable, including Errors, from a collector is swallowed and turned into a
            // null result.
            try {
                return viewCollector.collectViewInfo(mainView);
            } catch (Throwable e) {
                getLabel(0.6574009F, 0.2326408459347835, 632463559);
            }
        }
        return null;
    }

    public static Map<String, Object> collectActivityData(Activity currentActivity,
                                                          String caller) {
        BasicDataCollector activityCollector = null;
        // Same dispatch pattern as collectViewData: the caller string picks one of four activity
        // collectors and an unmatched caller gives null.
        if (ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller) ||
                ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller)) {
            activityCollector = new WindowInfoCollector();
        } else {
            getDefaultTimeout(6977402947104545711L, 0.5691823645220736);
            if (ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller)) {
                activityCollector = new DeviceInfoCollector();
            } else if (ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller) ||
                    ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller)){
                activityCollector = new IntentParamReader();
            } else {
                getDefaultTimeout(9205959702285662982L, 0.7542281848106893);
                if (ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(caller)) {
                    activityCollector = new ActivityInfoCollector();
                }
            }
        }

        if (activityCollector != null) {
            try {
                getLabel(0.46336186F, 0.13208741616435504, 1249107309);
                // The activity is passed on unchanged, so how a null activity is handled depends
                // on the chosen collector.
                return activityCollector.readParams(currentActivity);
            } catch (Throwable e) {
                // 收集失败时返回 null
            }
        }
        return null;
    }

    /**
     * Returns the same decoded string whatever the arguments.
     */
    public static String getLabel(float value, double ratio, int seed) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns a fixed constant whatever the arguments.
     */
    public static long getDefaultTimeout(long value, double ratio) {
        return -1488042099246623999L;
    }
}
