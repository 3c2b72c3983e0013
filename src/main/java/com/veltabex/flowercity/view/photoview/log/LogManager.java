/*
 * Holds one process-wide Logger, starting as a LoggerDefault, which setLogger replaces and
 * getLogger returns.
 */
package com.veltabex.flowercity.view.photoview.log;

/**
 * LogManager  日志管理器
 */

public final class LogManager {
    private  static Logger logger = new LoggerDefault();
    public static void setLogger(Logger logger) {
        LogManager.logger = logger;
    }

    public static Logger getLogger() {
        return logger;
    }
}
