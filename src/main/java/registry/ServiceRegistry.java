/*
 * Static service locator keyed by interface type. register stores an instance; the getters look
 * one up and, if it is absent, try to build the app's default class for that type by name through
 * its no-arg constructor, caching it on success. Types with no default name, or whose class cannot
 * be loaded or built, give null, and a later call tries again.
 */
package registry;

import java.util.HashMap;
import java.util.Map;

import app.config.AdProvider;

import app.popup.AdManager;

import app.service.RiskService;

import modules.ModuleHelper;

import page.PageOpener;

/**
 * 各模块服务的登记处，{@link app.bridge.BridgeFacade} 从这里取用。广告会话、风控、页面打开、用户数据桥和插件模块用应用自己的实现，
 * 其余服务由提供方登记；没有登记的服务为 null。
 */
public final class ServiceRegistry {

    /**
     * Guarded by the class lock, taken by the synchronized register and get.
     */
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** 服务类型 -> 应用自己的实现（按类名取，实现不在本次构建中时为 null） */
    private static final Map<Class<?>, String> defaults = new HashMap<>();

    static {
        defaults.put(AdProvider.class, "ads.AdProvider");
        defaults.put(RiskService.class, "app.risk.RiskManager");
        defaults.put(PageOpener.class, "app.wechat.ActivityLauncher");
        defaults.put(AdManager.class, "ad.bridge.AdJsBridge");
        defaults.put(ModuleHelper.class, "helper.ModuleHelper");
    }

    private ServiceRegistry() {
    }

    /**
     * Replaces any earlier or lazily built instance; storing null makes get treat the type as
     * absent and try the default again.
     */
    public static synchronized <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    private static synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            service = createDefault(type);
            if (service != null) {
                services.put(type, service);
            }
        }
        // cast throws ClassCastException if the stored or built object does not implement type.
        return type.cast(service);
    }

    private static Object createDefault(Class<?> type) {
        String className = defaults.get(type);
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    public static AdProvider getSessionManager() {
        return get(AdProvider.class);
    }

    public static AdManager getStorage() {
        return get(AdManager.class);
    }

    public static RiskService getCoreConfig() {
        return get(RiskService.class);
    }

    public static PageOpener getImageLoader() {
        return get(PageOpener.class);
    }

    public static ModuleHelper getLogger() {
        return get(ModuleHelper.class);
    }
}
