package app.core2;

/**
 * App build configuration holder.
 */
public final class BuildInfo {
    
    /** Build type */
    public static final String BUILD_TYPE = "release";
    
    /** Debug mode flag */
    public static final boolean IS_DEBUG = false;
    
    /** EventBus package */
    public static final String EVENTBUS_PACKAGE = "org.greenrobot.eventbus.android";
}
