/*
 * Creates one plugin module for this app's package when constructed, always hands out that same
 * instance, and reports it as loaded at once to any non-null callback. It also gives the current
 * coin count as text and opens WeChat mini programs with the application context.
 */
package helper;

import android.content.Context;

import com.bytedance.android.openliveplugin.process.server.jswrjrfsnq7;
import com.valdanor.core.App;

import app.coin.UserCoinManager;
import app.wechat.WxAuthHelper;

/**
 * 插件模块服务的实现（{@link app.bridge.BridgeFacade#getLogger()}）：H5 模块随应用一起装入，创建时即已加载；
 * 当前用户的金币取自 {@link UserCoinManager}；h5 拉起的微信小程序经 {@link WxAuthHelper} 打开。
 */
public class ModuleHelper implements modules.ModuleHelper {

    /** 定位地址的回调（{@link app.bridge2.PermissionRequester#deliver}） */
    public interface Callback {
    }

    private final jswrjrfsnq7 module;

    public ModuleHelper() {
        module = new jswrjrfsnq7(App.instance.getPackageName());
    }

    @Override
    public jswrjrfsnq7 getImageLoader() {
        return module;
    }

    @Override
    public void setCallback(ModuleCallback callback) {
        if (callback != null) {
            callback.onLoaded(module, module.getPluginPackageName());
        }
    }

    @Override
    public Account getUserInfo() {
        // The lambda reads the coin count each time it is called, not when getUserInfo runs.
        return () -> String.valueOf(UserCoinManager.getInstance().getCoin());
    }

    @Override
    public void logEvent(String userName, String path) {
        Context context = App.instance;
        WxAuthHelper.launchMiniProgram(context, null, userName, path);
    }
}
