package com.bytedance.downloader.core;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reports the exceptions the file logger catches.
 */
final class ExceptionReporter {
    private ExceptionReporter() {}

    /**
     * Sends the exception with its stack trace to the global logger, which FileLogger also uses.
     */
    static void report(Throwable e) {
        Logger.getGlobal().log(Level.WARNING, e.toString(), e);
    }
}
