package app.core2;

import app.eventbus.EventBusConfig;
import app.eventbus.MainThreadSupport;

public abstract class BaseHolder {
    private static final BaseHolder DEFAULT = FeedStatsUtil.isSupported() ? FeedStatsUtil.create() : null;
    public final EventBusConfig config;
    public final MainThreadSupport poster;

    public BaseHolder(EventBusConfig builder, MainThreadSupport mainThreadSupport) {
        config = builder;
        poster = mainThreadSupport;
    }
    
    /**
     * Returns the instance created when the class was loaded, or null if not supported.
     */
    public static BaseHolder getInstance() {
        return DEFAULT;
    }

    /**
     * @return true if an instance is available
     */
    public static boolean isAvailable() {
        return DEFAULT != null;
    }

}
