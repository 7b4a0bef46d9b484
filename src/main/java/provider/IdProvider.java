package provider;

import android.content.Context;

/**
 * A source of the device's advertising id (OAID); returns null when its source has none.
 */
public interface IdProvider {

    String getIdentifier(Context context);
}
