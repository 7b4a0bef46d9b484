/*
 * Holds one static method that returns the same constant whatever its arguments.
 */
package app.ads3;

public class ComparatorTag {
    public static double compute(long n1, boolean b) {
        return 0.34519711615956417;
    }
}
