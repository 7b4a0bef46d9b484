/*
 * Plugin module service: a ModuleCallback hears of a load error or of the loaded activator with
 * its package name, the current account gives its coins, and page visits are logged by user and
 * path.
 */
package modules;

import com.bytedance.android.openliveplugin.process.server.jswrjrfsnq7;

/**
 * 插件模块服务：加载插件、当前登录用户，以及页面访问的记录。
 */
public interface ModuleHelper {

    /** 插件加载的结果 */
    interface ModuleCallback {

        void onError(String msg);

        void onLoaded(jswrjrfsnq7 moduleActivator, String pluginPackageName);
    }

    /** 当前用户 */
    interface Account {

        String getCoin();
    }

    /** 已加载的插件模块，未加载时为 null */
    jswrjrfsnq7 getImageLoader();

    void setCallback(ModuleCallback callback);

    Account getUserInfo();

    void logEvent(String userName, String path);
}
