/*
 * Runs setup when the process starts, since Android creates content providers before the
 * application's own onCreate. onCreate does a brand check and, if it passes, initializes
 * ContextHelper with the provider's context. In either case it then records an extra in
 * DeviceInfo. The provider serves no data: every query and write method returns null or 0.
 */
package com.valdanor.nav;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util4.BrandChecker;

import decoder.StringDecoder;

import app.device2.DeviceInfo;

import helper.ContextHelper;

public class StartupProvider extends ContentProvider {

    @Override

    public boolean onCreate() {
        // Any Throwable from the brand check, the context setup or the DeviceInfo call is
        // swallowed here, so a failure in this setup does not abort app startup.
        try {
            if (BrandChecker.isBrandCheck2()) {
                readyLevel();
                // Runs only when the brand check passes; otherwise ContextHelper never receives
                // this context.
                ContextHelper.init(getContext());
            }
            DeviceInfo.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable t) {
            return false;
        }
        reportStartup(0.06931198959088303d);
        // False is returned on both the normal path and the exception path.
        return false;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri p0, @Nullable String[] p1, @Nullable String p2, @Nullable String[] p3, @Nullable String p4) {
        return null;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri p0) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri p0, @Nullable ContentValues p1) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri p0, @Nullable String p1, @Nullable String[] p2) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri p0, @Nullable ContentValues p1, @Nullable String p2, @Nullable String[] p3) {
        return 0;
    }

    /**
     * These static helpers ignore their arguments and return fixed values; onCreate discards the
     * results of the two it calls.
     */
    public static long pollStatus(long j, boolean z) {
        return 6529978754824245395L;
    }

    public static float readyLevel() {
        return 0.13831586f;
    }

    public static long reportStartup(double d) {
        return -7487996301233091525L;
    }
}
