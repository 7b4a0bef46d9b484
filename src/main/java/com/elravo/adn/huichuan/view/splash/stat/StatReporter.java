/*
 * Thin static wrapper that forwards a splash stat event name, with no parameters, to gtppyq0's
 * event report.
 */
package com.elravo.adn.huichuan.view.splash.stat;

import com.elravo.external.fastjson.parser.gtppyq0;

/**
 * 开屏统计：按事件名上报到应用的统计通道
 */
public class StatReporter {

    public static void reportStat(StatReporter reporter, String key) {
        reporter.report(key);
    }

    private void report(String key) {
        gtppyq0.ᯞ().ޘ(key, null);
    }
}
