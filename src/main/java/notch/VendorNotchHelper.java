/*
 * Reports and enables notch support through vendor classes found by reflection at runtime.
 * hasNotch asks HwNotchSizeUtil, getNotchHeight reads its size array, and disableNotchDisplay adds
 * a flag to the window's layout params through LayoutParamsEx. Every reflective failure is caught
 * and gives no notch, zero height or no change, so devices without these classes behave as
 * notch-free.
 */
package notch;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import app.cutout.BaseCutoutHelper;
import app.risk.ActivityCallback;

/**
 * Notch helper for Huawei devices before Android P (HwNotchSizeUtil / LayoutParamsEx).
 */
public class VendorNotchHelper extends BaseCutoutHelper {

    /**
     * Passed to addHwFlags in disableNotchDisplay.
     */
    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    @Override
    public boolean hasNotch(Window window) {
        try {
            Class<?> util = window.getContext().getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("hasNotchInScreen");
            // The result comes back as an Object and is unboxed; a missing class or method lands
            // in the catch and reads as false.
            return (boolean) method.invoke(util);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getNotchHeight(Window window) {
        if (!hasNotch(window)) {
            return 0;
        }
        try {
            Class<?> util = window.getContext().getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("getNotchSize");
            int[] size = (int[]) method.invoke(util);
            // Index 1 is taken as the height: a returned {100, 80} gives 80.
            return size[1];
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void disableNotchDisplay(Activity activity, ActivityCallback callback) {
        // The base behaviour runs first, also on devices with no notch.
        super.disableNotchDisplay(activity, callback);
        if (!hasNotch(activity.getWindow())) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            Class<?> exClass = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor<?> constructor = exClass.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsEx = constructor.newInstance(lp);
            exClass.getMethod("addHwFlags", int.class).invoke(layoutParamsEx, FLAG_NOTCH_SUPPORT);
            // The window only picks up changed params once setAttributes is called with them.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
