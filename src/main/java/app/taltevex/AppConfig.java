package app.taltevex;

public final class AppConfig {
    public static final String APPLICATION_ID = "com.example.ks_adapter";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "2.0.4";
    public static final boolean DEBUG = false;
}
