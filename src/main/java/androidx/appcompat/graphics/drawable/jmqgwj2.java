package androidx.appcompat.graphics.drawable;

/**
 * The Alipay entrance setting that the backend answers (read with Gson): whether the entrance is shown.
 */
public class jmqgwj2 {
    public boolean isSupportAlipay;
}
