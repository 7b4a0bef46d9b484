/*
 * Report of the device environment that is filled only through setters. It holds an app signature
 * digest, the OS version, flags for hook, root, charging, USB debugging, Wi-Fi, emulator and
 * accessibility, and lists of accessibility services and Xposed traces. It has no getters, and
 * EventDispatcher.sendRiskInfo passes the whole object to the API reporter.
 */
package androidx.constraintlayout.motion.widget;

import java.util.List;

/**
 * The device risk report: app signature digest, OS version and what the run environment shows (hook, root,
 * charging, USB debugging, Wi-Fi, emulator, accessibility services, Xposed traces).
 */
public class iagpri5 {

    /**
     * Holds whatever digest text the caller sets; no hashing happens here.
     */
    private String md5;
    private int osVersion;
    private boolean hook;
    private boolean root;
    private boolean charging;
    private boolean usbDebug;
    private boolean wifi;
    private boolean simulator;
    private boolean accessibility;
    /**
     * Both lists are stored exactly as passed, without a copy, so later changes by the caller show
     * up here. They stay null until set.
     */
    private List<String> accessibilityServices;
    private List<String> xposedTraces;

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setHook(boolean hook) {
        this.hook = hook;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public void setUsbDebug(boolean usbDebug) {
        this.usbDebug = usbDebug;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public void setSimulator(boolean simulator) {
        this.simulator = simulator;
    }

    public void setAccessibility(boolean accessibility) {
        this.accessibility = accessibility;
    }

    public void setAccessibilityServices(List<String> accessibilityServices) {
        this.accessibilityServices = accessibilityServices;
    }

    public void setXposedTraces(List<String> xposedTraces) {
        this.xposedTraces = xposedTraces;
    }
}
