package androidx.activity.result;

/**
 * The extra part of a backend answer: the user's coin and cash balance after the request.
 */
public class bshhuk3 {
    private int coin;
    private double cash;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }
}
