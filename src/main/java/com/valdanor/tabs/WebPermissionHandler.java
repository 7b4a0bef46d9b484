/*
 * Extends a permission delegate so that certain permission names skip the normal
 * runtime-permission path. For those names, the settings intent, the grant check and the
 * permanent-denial check come from dedicated helper classes instead of the base implementation.
 * Each method tests the name against a fixed sequence with idy6.equalsPermission, and the first
 * match returns. One name is handled this way only below Android 13, and any unmatched name falls
 * through to the superclass.
 */
package com.valdanor.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.elravo.remote.idy6;
import com.sensorsdata.analytics.android.sdk.advert.sobgd4;
import com.sensorsdata.analytics.android.sdk.core.fsmyndlk9;
import com.valdanor.compat.SpecialPermissionCompat;
import com.valdanor.main.PermissionDelegate;
import com.valdanor.util.AndroidVersion;

import u36c8.u3949;

/**
 * Limits use of the class to KitKat and newer.
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class WebPermissionHandler extends PermissionDelegate {
    @Override
    public Intent getPermissionIntent(@NonNull Context context, @NonNull String permission) {
        // Order matters: the first matching branch decides the result, so a later branch never
        // runs for a name an earlier one accepts.
        if (idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
            return SpecialPermissionCompat.getPermissionIntent(context);
        }
        if (idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
            fixedFloat();
            return fsmyndlk9.getPermissionIntent(context);
        }
        if (idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
            fixedFloat();
            return sobgd4.getPermissionIntent(context);
        }

        fixedFloat();
        // This name goes to sobgd4 only below Android 13; on Android 13 and later it reaches the
        // base class.
        if (!AndroidVersion.isAndroid13() && idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
            return sobgd4.getPermissionIntent(context);
        }

        fixedFloat();
        // A name that matches none of the branches gets the delegate's default intent.
        return super.getPermissionIntent(context, permission);
    }

    @Override
    public boolean isGrantedPermission(@NonNull Context context, @NonNull String permission) {
        if (idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
            fixedFloat();
            // The grant checks use the same helper classes in the same order as
            // getPermissionIntent.
            return SpecialPermissionCompat.isGrantedPermission(context);
        }

        if (idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
            fixedInt(0.07599318494008667d, false, 0.8665583663307181d, true);
            return fsmyndlk9.isGrantedPermission(context);
        }

        fixedInt(0.21758542733364394d, true, 0.6045682458469701d, true);
        if (idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
            return sobgd4.isGrantedPermission(context);
        }

        fixedFloat();
        if (!AndroidVersion.isAndroid13() && idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
            return sobgd4.isGrantedPermission(context);
        }

        return super.isGrantedPermission(context, permission);
    }

    @Override
    public boolean isPermissionPermanentDenied(@NonNull Activity activity, @NonNull String permission) {
        if (idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
            fixedInt(0.17220692389033787d, true, 0.7107549220146201d, true);
            // Returning false means this name is never treated as permanently denied, so callers
            // keep it open to requesting.
            return false;
        }

        if (idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
            // This is the only branch that asks a helper class for a real denial state.
            return fsmyndlk9.isPermissionPermanentDenied(activity);
        }

        if (idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
            fixedInt(0.41023095995744674d, true, 0.7494213669865598d, true);
            return false;
        }
        // Below Android 13, the last special name is also never reported as permanently denied.
        if (!AndroidVersion.isAndroid13()) {
            fixedInt(0.036991398117752095d, false, 0.37298868428324616d, false);
            if (idy6.equalsPermission(permission, u3949.ᔤ(new byte[]{}, new byte[]{}))) {
                return false;
            }
        }

        fixedInt(0.9322863054428882d, true, 0.7153550392758622d, false);
        return super.isPermissionPermanentDenied(activity, permission);
    }

    /**
     * Returns a fixed constant, and callers discard it.
     */
    public static float fixedFloat() {
        return 0.91083467F;
    }

    /**
     * Returns a fixed constant whatever its arguments are.
     */
    public static int fixedInt(double ignoredFirst, boolean ignoredSecond, double ignoredThird, boolean ignoredFourth) {
        return 1999435579;
    }
}
