/*
 * Holds one mutable value of type T through a plain setter and getter, and offers two static
 * helpers that return fixed numbers whatever their arguments are.
 */
package app.holder;

public class ValueHolder<T> {
    private T value;
    public void setValue(T v) { value = v; blendFactor(0.13987548982945353, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5856415859975181, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{})); }
    public T getValue() { return value; }
    public static double scaleValue(int value, double factor) {
        return 0.3197229813622011;
    }

    public static float blendFactor(double cap, String region, double value, String min) {
        return 0.51813143f;
    }

}
