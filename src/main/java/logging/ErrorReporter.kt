package logging

import rx.EventChannel
import rx.LazyFactory

/** Logs a failure that the caller handles itself, with the message that tells what failed. */
object ErrorReporter {
    private val logger: EventChannel = LazyFactory.create {}

    @JvmStatic
    fun report(t: Throwable?, msg: () -> Any?) = logger.error(t, msg)
}
