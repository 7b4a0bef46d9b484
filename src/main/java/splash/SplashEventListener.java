package splash;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.viewpager2.adapter.uoxib2;

import adcallback.AdCallback;
import app.ads.fullscreen.FullScreenVideoAdapter;
import app.ads5.AdInteractionListener;

/**
 * The Pangle full-screen ad (type 5) as the factory hands it out: the full-screen video adapter, loaded on request.
 */
public class SplashEventListener extends FullScreenVideoAdapter implements AdCallback {

    public SplashEventListener(arp0 request, uoxib2 slot, Activity activity) {
        super(request, slot, activity, false);
    }

    @Override
    public void finishAd(@NonNull AdInteractionListener listener, boolean cached) {
        requestAd(listener, cached);
    }
}
