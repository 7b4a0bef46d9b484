/*
 * Permission helper built per request: with() creates the builder, permission() collects names,
 * and request() checks each name through a shared delegate. If all are granted, the callback hears
 * onGranted at once. Otherwise a headless RequestFragment is added to the host FragmentActivity;
 * it asks the system, reports the granted and denied lists, and removes itself.
 * startPermissionActivity opens the app settings page, through the same fragment when a callback
 * is given, so the permissions are rechecked on return.
 */
package com.alipay.sdk.m.checkered;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.data.adapter.khwarg9;
import com.sensorsdata.analytics.android.sdk.util.hierknc0;
import com.valdanor.main.PermissionDelegate;
import com.valdanor.steps2.PermissionChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 权限申请：判断、申请（附说明标题与内容）、跳转到应用设置页
 */
public class dnmqla8 {

    /**
     * API 28 and up uses PermissionChecker, older versions the base PermissionDelegate. The
     * instance is shared by every builder and fragment.
     */
    private static final PermissionDelegate DELEGATE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            ? new PermissionChecker() : new PermissionDelegate();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private String descTitle;
    private String descContent;

    private dnmqla8(Context context) {
        this.context = context;
    }

    public static dnmqla8 with(Context context) {
        return new dnmqla8(context);
    }

    /**
     * Returns false for a null context and stops at the first missing permission. With no
     * permissions passed it returns true.
     */
    public static boolean isGranted(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (!DELEGATE.isGrantedPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public dnmqla8 permission(String... permissions) {
        // Appends, so repeated calls add up and duplicates are kept.
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public dnmqla8 setDescTitle(String descTitle) {
        this.descTitle = descTitle;
        return this;
    }

    public dnmqla8 setDescContent(String descContent) {
        this.descContent = descContent;
        return this;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public String getDescContent() {
        return descContent;
    }

    public void request(hierknc0 callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!DELEGATE.isGrantedPermission(context, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                // Reports a copy of the full list with allGranted true, and shows no UI.
                callback.onGranted(new ArrayList<>(permissions), true);
            }
            return;
        }
        FragmentActivity activity = findActivity(context);
        // Without a live FragmentActivity no prompt can be shown, so the missing permissions are
        // reported as denied but not permanently.
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onDenied(denied, false);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fragment gets the full list, not just the denied names, so its result covers every
        // requested permission.
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /**
     * 跳转到应用详情设置页
     */
    public static void startPermissionActivity(Activity activity, String... permissions) {
        startPermissionActivity(activity, Arrays.asList(permissions), null);
    }

    public static void startPermissionActivity(Activity activity, String permission, khwarg9 callback) {
        startPermissionActivity(activity, Collections.singletonList(permission), callback);
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions, khwarg9 callback) {
        if (activity == null) {
            return;
        }
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        // Without a callback or a FragmentActivity host, the settings page opens directly and no
        // result is reported.
        if (callback == null || fragmentActivity == null) {
            activity.startActivity(settingsIntent(activity));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.settingsCallback = callback;
        fragmentActivity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private static Intent settingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps ContextWrapper layers until a FragmentActivity is found; any other context
        // yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 无界面的 Fragment：发起权限申请或打开设置页，并在结果返回后回调
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_PERMISSIONS = 1025;
        private static final int REQUEST_SETTINGS = 1026;

        /**
         * Set by the outer class before the fragment is added. They are plain fields, so a
         * fragment the system recreates has them null.
         */
        List<String> permissions;
        hierknc0 callback;
        khwarg9 settingsCallback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored without its fields removes itself instead of asking again.
            if (permissions == null) {
                remove();
                return;
            }
            if (settingsCallback != null) {
                startActivityForResult(settingsIntent(requireContext()), REQUEST_SETTINGS);
            } else {
                requestPermissions(permissions.toArray(new String[0]), REQUEST_PERMISSIONS);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_PERMISSIONS) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // Rechecks each permission through the delegate, over the fragment's own list, instead
            // of reading grantResults.
            for (String permission : permissions) {
                if (DELEGATE.isGrantedPermission(requireContext(), permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            // The callback and activity are captured before remove(), so both are still at hand
            // after the fragment is taken off.
            hierknc0 result = callback;
            Activity activity = requireActivity();
            remove();
            if (result == null) {
                return;
            }
            // Both callbacks can fire for one request: with A granted and B denied, onGranted gets
            // [A] with false, then onDenied gets [B].
            if (!granted.isEmpty()) {
                result.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                // Becomes true if the delegate reports any denied permission as permanently
                // denied.
                boolean never = false;
                for (String permission : denied) {
                    if (DELEGATE.isPermissionPermanentDenied(activity, permission)) {
                        never = true;
                        break;
                    }
                }
                result.onDenied(denied, never);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_SETTINGS) {
                return;
            }
            khwarg9 result = settingsCallback;
            // The outcome depends only on whether every permission is granted after returning from
            // settings; the result code is not used.
            boolean granted = isGranted(requireContext(), permissions.toArray(new String[0]));
            remove();
            if (result != null) {
                if (granted) {
                    result.onGranted();
                } else {
                    result.onDenied();
                }
            }
        }

        /**
         * Takes this headless fragment off its manager; every path that completes a request calls
         * it.
         */
        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
