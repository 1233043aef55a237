package rx

import io.github.oshai.kotlinlogging.KLogger

/**
 * The app's logger: a kotlin-logging [KLogger] that callers reach under several names. Each name
 * logs a lazily built message; the plain names at debug level, the error names at error level
 * with the cause first when there is one.
 */
open class EventChannel(private val logger: KLogger) : KLogger by logger {
    fun send(msg: () -> Any?) = logger.debug(msg)
    fun post(msg: () -> Any?) = logger.debug(msg)
    fun emit(msg: () -> Any?) = logger.debug(msg)
    fun log(msg: () -> Any?) = logger.debug(msg)
    fun dispatch(msg: () -> Any?) = logger.debug(msg)
    fun trySend(msg: () -> Any?) = logger.debug(msg)
    fun trySendBlocking(msg: () -> Any?) = logger.debug(msg)
    fun subscribe(msg: () -> Any?) = logger.debug(msg)
    fun broadcast(msg: () -> Any?) = logger.debug(msg)
    fun sendEvent(msg: () -> Any?) = logger.debug(msg)
    fun postEvent(msg: () -> Any?) = logger.debug(msg)
    fun logEvent(msg: () -> Any?) = logger.debug(msg)
    fun register(msg: () -> Any?) = logger.debug(msg)
    fun add(msg: () -> Any?) = logger.debug(msg)
    fun update(msg: () -> Any?) = logger.debug(msg)
    fun publish(msg: () -> Any?) = logger.debug(msg)
    fun offer(msg: () -> Any?) = logger.debug(msg)

    fun verbose(msg: () -> Any?) = logger.trace(msg)
    fun logWarning(msg: () -> Any?) = logger.warn(msg)

    fun sendError(msg: () -> Any?) = logger.error(msg)
    fun postError(msg: () -> Any?) = logger.error(msg)
    fun sendError(t: Throwable?, msg: () -> Any?) = logger.error(t, msg)
    fun postError(t: Throwable?, msg: () -> Any?) = logger.error(t, msg)
    fun emitError(t: Throwable?, msg: () -> Any?) = logger.error(t, msg)
    fun logError(t: Throwable?, msg: () -> Any?) = logger.error(t, msg)
    fun errorWithCause(t: Throwable?, msg: () -> Any?) = logger.error(t, msg)
    fun report(t: Throwable?, msg: () -> Any?) = logger.error(t, msg)
}
