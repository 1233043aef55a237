// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app
// calls, written from its callers.
package com.selbevia.origo.logger;

import org.slf4j.ILoggerFactory;
import org.slf4j.LoggerFactory;

/** The SDK's logging: the slf4j logger factory its classes name their loggers from. */
public final class OrigoLogger {
    private OrigoLogger() {
    }

    public static ILoggerFactory getLoggerFactory() {
        return LoggerFactory.getILoggerFactory();
    }
}
