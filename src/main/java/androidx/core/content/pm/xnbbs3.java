package androidx.core.content.pm;

/**
 * One ad type's entry in a mixed-ad choice: whether an ad of the type is loaded, its type and its eCPM (0 when the
 * eCPM is unknown).
 */
public class xnbbs3 {

    private final boolean success;
    private final String ecpm;
    private final int adType;

    public xnbbs3(boolean success, String ecpm, int adType) {
        this.success = success;
        this.ecpm = ecpm;
        this.adType = adType;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getAdType() {
        return adType;
    }

    public double getEcpm() {
        if (ecpm == null) return 0d;
        try {
            return Double.parseDouble(ecpm.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
