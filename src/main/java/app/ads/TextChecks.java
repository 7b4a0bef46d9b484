package app.ads;

/**
 * Text tests for the device id code.
 */
public class TextChecks {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
