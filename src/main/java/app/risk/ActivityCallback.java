package app.risk;

/**
 * Callback handed along with a notch/cutout request; the helpers pass it through.
 */
public interface ActivityCallback {
}
