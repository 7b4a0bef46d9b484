package androidx.appcompat.app;

/**
 * One withdraw amount of the withdraw list (read with Gson): its price in coins, how many withdrawals remain,
 * the platforms it can be paid to, and the video condition that goes with it.
 */
public class xfsue9 {
    public int coin;
    public int remain;
    public WithdrawPlatform withdrawPlatform;
    public Additional additional;

    public static class WithdrawPlatform {
        public boolean wechat;
        public boolean alipay;
    }

    public static class Additional {
        public boolean isMeetViewCount;
        public String message;
        public String flag;
    }
}
