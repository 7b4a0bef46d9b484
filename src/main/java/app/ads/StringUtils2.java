package app.ads;

/**
 * {@link TextChecks} under the name {@link DeviceIdProvider} uses.
 */
public class StringUtils2 extends TextChecks {
}
