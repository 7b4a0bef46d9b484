package registry;

import java.util.HashMap;
import java.util.Map;

import app.config.AdProvider;

import app.popup.AdManager;

import modules.ModuleHelper;

import app.service.RiskService;

import page.PageOpener;

/**
 * 各模块服务的登记处：模块启动时登记自己的实现，{@link app.bridge.BridgeFacade} 从这里取用。
 */
public final class ServiceRegistry {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceRegistry() {
    }

    public static synchronized <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    private static synchronized <T> T get(Class<T> type) {
        return type.cast(services.get(type));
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
