package app.popup.work;

import app.popup.AdManager;

/**
 * {@link AdManager} (the user-state and request bridge behind BridgeFacade.getStorage()) under the name its
 * implementation, ad.bridge.AdJsBridge, uses.
 */
public interface AdBridge extends AdManager {
}
