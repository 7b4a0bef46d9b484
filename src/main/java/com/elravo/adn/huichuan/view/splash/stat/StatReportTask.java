/*
 * Wraps a reporter and key so that one StatReporter.reportStat call can be handed to anything that
 * takes a Runnable and run later.
 */
package com.elravo.adn.huichuan.view.splash.stat;

public class StatReportTask implements Runnable {

    private final StatReporter reporter;
    private final String key;

    public StatReportTask(StatReporter reporter, String key) {
        this.reporter = reporter;
        this.key = key;
    }

    @Override
    public void run() {
        StatReporter.reportStat(reporter, key);
    }
}
