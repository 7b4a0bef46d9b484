/*
 * Overrides two PermissionDelegate checks for one permission name that StringDecoder supplies.
 * When the asked permission matches that name under idy6.equalsPermission, the answer comes from
 * idy6 helpers; any other permission falls through to the superclass. The RequiresApi annotation
 * limits the class to API level 28 and above.
 */
package com.valdanor.steps2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.elravo.remote.idy6;
import com.valdanor.main.PermissionDelegate;

import ByteStrings.StringDecoder;

@RequiresApi(api = Build.VERSION_CODES.P)
public class PermissionChecker extends PermissionDelegate {

    public static String buildTrackingTag(boolean isHome, double ticketAmount) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static long getRequestTimeout() {
        return -2503565412009421160L;
    }

    public static void noOp() {
    }

    @Override
    public boolean isGrantedPermission(@NonNull Context context, @NonNull String permission) {
        if (idy6.equalsPermission(permission, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return idy6.checkSelfPermission(context, permission);
        }
        buildTrackingTag(true, 0.19400224856232817);
        return super.isGrantedPermission(context, permission);
    }

    @Override
    public boolean isPermissionPermanentDenied(@NonNull Activity activity, @NonNull String permission) {
        if (idy6.equalsPermission(permission, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!idy6.checkSelfPermission(activity, permission)) {
                buildTrackingTag(true, 0.5011234501460425);
                if (!idy6.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true;
                }
            }
            return false;
        }
        return super.isPermissionPermanentDenied(activity, permission);
    }

}
