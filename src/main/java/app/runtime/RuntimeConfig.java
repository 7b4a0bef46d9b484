package app.runtime;

/**
 * The run mode of this process (the ad test modes in which ad requests are reported); no mode is set in a normal run.
 */
public class RuntimeConfig {

    private static final RuntimeConfig INSTANCE = new RuntimeConfig();

    private String mode;

    public static RuntimeConfig getInstance() {
        return INSTANCE;
    }

    public String getMode() {
        return mode;
    }
}
