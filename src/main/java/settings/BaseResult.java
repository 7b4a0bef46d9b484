/*
 * Plain holder for the components an SDK start needs: a registration loader, a string decoder, an
 * AdBarrelChecker and a FlagListener, each null until set.
 */
package settings;

import app.ads5.AdBarrelChecker;
import app.config5.FlagListener;
import register.RegisterCallback;

/**
 * SDK 初始化所用的组件：注册信息读取、字符串解密、前台检查与开关回调
 */
public class BaseResult {
    private RegisterCallback loader;
    /**
     * component.StringDecoder is a different class from the StringDecoder classes of the receiver,
     * strings, text and textcodec packages.
     */
    private component.StringDecoder config;
    private AdBarrelChecker checker;
    private FlagListener handler;

    public RegisterCallback getLoader() {
        return loader;
    }

    public void setLoader(RegisterCallback loader) {
        this.loader = loader;
    }

    public component.StringDecoder getConfig() {
        return config;
    }

    public void setConfig(component.StringDecoder config) {
        this.config = config;
    }

    public AdBarrelChecker getChecker() {
        return checker;
    }

    public void setChecker(AdBarrelChecker checker) {
        this.checker = checker;
    }

    public FlagListener getHandler() {
        return handler;
    }

    public void setHandler(FlagListener handler) {
        this.handler = handler;
    }
}
