/*
 * Two global switches, both false until some other code sets them, shared through static fields.
 */
package service.identifier;

public class FeatureFlags {
    public static boolean enabled = false;
    public static boolean debugMode = false;
}
