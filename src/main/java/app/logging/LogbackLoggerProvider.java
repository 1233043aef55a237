/*
 * Plugs Logback into SLF4J as its service provider. initialize builds a LoggerContext named
 * "default", auto-configures and starts it, and then creates the marker factory and MDC adapter.
 * The getters only return those fields, so they yield null until initialize has run.
 */
package app.logging;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.util.ContextInitializer;
import ch.qos.logback.classic.util.LogbackMDCAdapter;
import ch.qos.logback.core.joran.spi.JoranException;
import ch.qos.logback.core.status.StatusUtil;
import ch.qos.logback.core.util.StatusPrinter;

import org.slf4j.ILoggerFactory;
import org.slf4j.helpers.BasicMarkerFactory;
import org.slf4j.helpers.Util;
import org.slf4j.spi.MDCAdapter;
import org.slf4j.spi.SLF4JServiceProvider;

public final class LogbackLoggerProvider implements SLF4JServiceProvider {
    public LoggerContext loggerContext;
    public BasicMarkerFactory markerFactory;
    public LogbackMDCAdapter mdcAdapter;

    @Override
    public final ILoggerFactory getLoggerFactory() {
        return this.loggerContext;
    }

    @Override
    public final String getRequestedApiVersion() {
        // The SLF4J API version this provider declares it targets.
        return "2.0.7";
    }

    @Override
    public final BasicMarkerFactory getMarkerFactory() {
        return this.markerFactory;
    }

    @Override
    public final MDCAdapter getMDCAdapter() {
        return this.mdcAdapter;
    }

    @Override
    public final void initialize() {
        LoggerContext loggerContext = new LoggerContext();
        this.loggerContext = loggerContext;
        loggerContext.setName("default");
        try {
            try {
                // A configuration failure is reported, not rethrown, so startup continues with
                // whatever setup the context has.
                new ContextInitializer(this.loggerContext).autoConfig();
            } catch (JoranException e) {
                Util.report("Failed to auto configure default logger context", e);
            }
            // Status output is printed only when no status listener is attached, and only if it
            // holds warnings or errors.
            if (!StatusUtil.contextHasStatusListener(this.loggerContext)) {
                StatusPrinter.printInCaseOfErrorsOrWarnings(this.loggerContext);
            }
        } catch (Exception e2) {
            Util.report("Failed to instantiate [" + LoggerContext.class.getName() + "]", e2);
        }
        // Runs even when configuration failed above, so every path through initialize leaves the
        // context started.
        this.loggerContext.start();
        this.markerFactory = new BasicMarkerFactory();
        this.mdcAdapter = new LogbackMDCAdapter();
    }
}
