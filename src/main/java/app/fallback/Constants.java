/*
 * Holds a single compile-time switch, ENABLED, fixed to false.
 */
package app.fallback;

public class Constants {
    public static final boolean ENABLED = false;
}
