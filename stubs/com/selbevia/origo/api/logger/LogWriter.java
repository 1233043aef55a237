// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app
// calls, written from its callers.
package com.selbevia.origo.api.logger;

/**
 * Writes a log line to a backend at one level. logThrowable writes at debug level and
 * recordThrowable at info level. dispatch takes a selector that is the sum of its first two
 * arguments: 0 writes {backend, message, argument array} at trace level, 3 writes {backend,
 * message, throwable} at trace level, 1 answers whether logging is on (this stand-in has no
 * switch: it is on).
 */
public final class LogWriter {
    private LogWriter() {
    }

    public static void debug(LogBackend backend, String message) {
        backend.sink.debug(message);
    }

    public static void debug(LogBackend backend, String message, Object arg) {
        backend.sink.debug(message, arg);
    }

    public static void debug(LogBackend backend, String message, Object arg, Object arg2) {
        backend.sink.debug(message, arg, arg2);
    }

    public static void debug(LogBackend backend, String message, Object... arguments) {
        backend.sink.debug(message, arguments);
    }

    public static void info(LogBackend backend, String message) {
        backend.sink.info(message);
    }

    public static void info(LogBackend backend, String message, Object arg, Object arg2) {
        backend.sink.info(message, arg, arg2);
    }

    public static void info(LogBackend backend, String message, Object... arguments) {
        backend.sink.info(message, arguments);
    }

    public static void warn(LogBackend backend, String message) {
        backend.sink.warn(message);
    }

    public static void warn(LogBackend backend, String message, Object arg) {
        backend.sink.warn(message, arg);
    }

    public static void warn(LogBackend backend, String message, Object... arguments) {
        backend.sink.warn(message, arguments);
    }

    public static void error(LogBackend backend, String message) {
        backend.sink.error(message);
    }

    public static void error(LogBackend backend, String message, Object arg) {
        backend.sink.error(message, arg);
    }

    public static void error(LogBackend backend, String message, Object arg, Object arg2) {
        backend.sink.error(message, arg, arg2);
    }

    public static void error(LogBackend backend, String message, Object... arguments) {
        backend.sink.error(message, arguments);
    }

    public static void warnThrowable(LogBackend backend, String message, Throwable throwable) {
        backend.sink.warn(message, throwable);
    }

    public static void errorThrowable(LogBackend backend, String message, Throwable throwable) {
        backend.sink.error(message, throwable);
    }

    public static void logThrowable(LogBackend backend, String message, Throwable throwable) {
        backend.sink.debug(message, throwable);
    }

    public static void recordThrowable(LogBackend backend, String message, Throwable throwable) {
        backend.sink.info(message, throwable);
    }

    public static Boolean dispatch(int left, int right, int noise, Object[] args) {
        switch (left + right) {
            case 0:
                ((LogBackend) args[0]).sink.trace((String) args[1], (Object[]) args[2]);
                return null;
            case 1:
                return Boolean.TRUE;
            case 3:
                ((LogBackend) args[0]).sink.trace((String) args[1], (Throwable) args[2]);
                return null;
            default:
                throw new IllegalArgumentException("no log call " + (left + right));
        }
    }
}
