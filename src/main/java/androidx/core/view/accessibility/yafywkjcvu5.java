package androidx.core.view.accessibility;

/**
 * The user's newcomer and check-in reward state as the backend answers it (read with Gson); a value the backend
 * leaves out stays null.
 */
public class yafywkjcvu5 {
    public Boolean hasFirstAward;
    public Boolean hasSignAward;
    public Boolean isSupportSign;
    private int firstAwardCount;
    private boolean noReceiveFirstAward;

    public int getFirstAwardCount() {
        return firstAwardCount;
    }

    public boolean isNoReceiveFirstAward() {
        return noReceiveFirstAward;
    }
}
