// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app
// calls, written from its callers.
package com.selbevia.origo.api.logger;

import com.selbevia.origo.logger.OrigoLogger;
import org.slf4j.Logger;

/** Where one named log source writes: the slf4j logger of that name from the SDK's factory. */
public final class LogBackend {
    final Logger sink;

    public LogBackend(String name) {
        this.sink = OrigoLogger.getLoggerFactory().getLogger(name);
    }
}
