/*
 * Static entry point that checks its arguments and forwards initialization to X5Initializer. The
 * service getters each delegate directly to ServiceRegistry. Both initialize variants reject a
 * null Application or AdConfig with IllegalArgumentException before anything is forwarded.
 * attachApplication and registerListener pass their argument on without checks.
 */
package app.bridge;

import android.app.Application;

import app.bitmap.StringFogHelper;

import ad.listener.AdListener;

import app.startup.X5Initializer;

import app.config.AdProvider;

import app.config3.AdConfig;

import app.popup.AdManager;

import modules.ModuleHelper;

import app.service.RiskService;

import page.PageOpener;

import registry.ServiceRegistry;

public final class BridgeFacade {

    /**
     * The Application is checked before the config, so a call with both null reports the
     * Application case. X5Initializer.initWithConfig runs only after both checks pass.
     */
    public static void initialize(final Application app, final AdConfig config) {
        if (app == null) {
            throw new IllegalArgumentException(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        computeCode(0.16288143f, 6557809569945911452L, 0.13746215289138208d);
        if (config == null) {
            throw new IllegalArgumentException(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        computeCode(0.77924764f, -5930768202517152540L, 0.4936681337307517d);
        X5Initializer.initWithConfig(app, config);
    }

    /**
     * The checks match initialize, but the listener goes to X5Initializer.initWithCallback
     * instead. The listener itself is not null-checked here.
     */
    public static void initializeWithListener(final Application app, final AdConfig config, final AdListener listener) {
        if (app == null) {
            computeScale(-233791479, -3718978707589838956L, 0.4785853817474549d);
            throw new IllegalArgumentException(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        if (config == null) {
            throw new IllegalArgumentException(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        computeCode(0.75260276f, -833410541393123331L, 0.12292580579860668d);
        X5Initializer.initWithCallback(app, config, listener);
    }

    /**
     * Forwards the Application straight to X5Initializer.initX5 with no null check, unlike the two
     * initialize methods.
     */
    public static void attachApplication(final Application app) {
        X5Initializer.initX5(app);
    }

    /**
     * Sets the callback through X5Initializer.setCallback on its own, apart from any initialize
     * call.
     */
    public static void registerListener(final AdListener listener) {
        X5Initializer.setCallback(listener);
        computeScale(226572775, -426116042628086182L, 0.5626289146363705d);
    }

    /**
     * None of these getters keep state. Each returns whatever ServiceRegistry returns at call
     * time, so the results depend on how ServiceRegistry was set up.
     */
    public static AdProvider getSessionManager() {
        return ServiceRegistry.getSessionManager();
    }

    public static AdManager getStorage() {
        return ServiceRegistry.getStorage();
    }

    public static RiskService getCoreConfig() {
        return ServiceRegistry.getCoreConfig();
    }

    public static PageOpener getImageLoader() {
        return ServiceRegistry.getImageLoader();
    }

    public static ModuleHelper getLogger() {
        return ServiceRegistry.getLogger();
    }

    public BridgeFacade() {
        computeCode(0.578865f, 7342670931731573336L, 0.9344092171276893d);
    }

    /**
     * Returns the same int whatever arguments it receives; computeScale below likewise always
     * returns one fixed float.
     */
    public static int computeCode(final float factor, final long seed, final double ratio) {
        return -1776760799;
    }

    public static float computeScale(final int seed, final long base, final double ratio) {
        return 0.97280645f;
    }
}
