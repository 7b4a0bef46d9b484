package vendor;

import android.content.Context;
import android.os.Build;

import app.tracking.ContextHolder;
import service.identifier.IdentifierManager;

/**
 * The vendor id service reached through {@link IdentifierManager}: available when the vendor's service package is
 * installed; the id is asked for by package, signature hash and brand. Not to be called on the main thread.
 */
public class VendorDHelper {

    public static boolean isAvailable() {
        Context context = ContextHolder.getInstance().getContext();
        return context != null && IdentifierManager.Holder.INSTANCE.isServiceAvailable(context);
    }

    public static String getVendorId(Context context) {
        return IdentifierManager.Holder.INSTANCE.fetchIdentifier(context, Build.BRAND);
    }
}
