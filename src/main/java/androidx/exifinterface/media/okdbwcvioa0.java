package androidx.exifinterface.media;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One ad of a continuous ad sequence (played by pgprleent6): the ad type (1 splash, 3 interaction, 4 reward video,
 * 5 or any other full-screen video), its code, the seconds after which a splash or interaction ad counts as closed,
 * and for a splash the container that shows it.
 */
public class okdbwcvioa0 {

    public final Activity activity;
    public final int adType;
    public String adCode;
    public int autoCloseDelay;
    public ViewGroup adContainer;

    public okdbwcvioa0(Activity activity, int adType) {
        this.activity = activity;
        this.adType = adType;
    }
}
