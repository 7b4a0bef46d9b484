/*
 * A plain stand-in for the Kuaishou ad SDK's privacy controller (com.kwad.sdk.api.KsCustomController), not the real SDK:
 * only the members that the app overrides or calls through super. The defaults allow nothing and hand out nothing.
 */
package com.kwad.sdk.api;

import android.location.Location;

import java.util.List;

public abstract class KsCustomController {

    public boolean canReadLocation() {
        return false;
    }

    public Location getLocation() {
        return null;
    }

    public boolean canUsePhoneState() {
        return false;
    }

    public String getImei() {
        return null;
    }

    public String[] getImeis() {
        return null;
    }

    public boolean canUseOaid() {
        return false;
    }

    public String getOaid() {
        return null;
    }

    public boolean canUseMacAddress() {
        return false;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean canUseNetworkState() {
        return false;
    }

    public boolean canUseStoragePermission() {
        return false;
    }

    public boolean canReadInstalledPackages() {
        return false;
    }

    public List<String> getInstalledPackages() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }
}
