package ad.banner;

import android.content.Context;
import android.content.pm.ProviderInfo;

/**
 * The vendor id content provider read through {@link ProviderReader}: enabled when the provider is installed.
 */
public class ConfigReader {

    public static boolean isEnabled(Context context) {
        try {
            ProviderInfo info = context.getPackageManager().resolveContentProvider(ProviderReader.AUTHORITY, 0);
            return info != null;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getDefaultValue(Context context) {
        return new ProviderReader(context).queryColumn(ProviderReader.TYPE_NONE, null);
    }
}
