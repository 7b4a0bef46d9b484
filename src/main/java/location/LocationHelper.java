/*
 * Picks the freshest last-known fix among the enabled providers, then turns it into an address on
 * a new thread and posts the result to the main thread. With no fix, or without location
 * permission, the callback gets an empty result at once on the calling thread. When the lookup
 * fails or finds nothing, the result still holds the coordinates with null address fields.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.asynclayoutinflater.view.huonnxe1;

import java.util.List;
import java.util.Locale;

/**
 * 定位：取系统最近一次的位置，逆地理编码成地址后回调（后台线程取地址，回调在主线程）。
 */
public class LocationHelper {

    public interface AddressCallback {
        void onLocationReceived(huonnxe1 result);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    // maxResults：逆地理编码最多取的地址数
    @SuppressLint("MissingPermission")
    public static void requestLocation(Context context, int maxResults, AddressCallback callback) {
        // Created up front on the main looper so the worker thread can post the result back to it.
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    // Keeps the fix with the newest timestamp: of fixes taken at 1000 and 1500 ms,
                    // the one at 1500 wins.
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                }
            }
        } catch (SecurityException ignore) {
        }
        if (location == null) {
            callback.onLocationReceived(new huonnxe1());
            return;
        }
        final Location found = location;
        // getFromLocation is a blocking call, so it runs off the calling thread.
        new Thread(() -> {
            huonnxe1 result;
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(found.getLatitude(), found.getLongitude(), maxResults);
                if (addresses != null && !addresses.isEmpty()) {
                    // Only the first address is used, giving admin area, locality, sub-locality
                    // and the first address line.
                    Address a = addresses.get(0);
                    result = new huonnxe1(found.getLatitude(), found.getLongitude(), a.getAdminArea(), a.getLocality(),
                            a.getSubLocality(), a.getAddressLine(0));
                } else {
                    result = new huonnxe1(found.getLatitude(), found.getLongitude(), null, null, null, null);
                }
            } catch (Exception e) {
                result = new huonnxe1(found.getLatitude(), found.getLongitude(), null, null, null, null);
            }
            final huonnxe1 delivered = result;
            main.post(() -> callback.onLocationReceived(delivered));
        }).start();
    }
}
