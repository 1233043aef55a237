package logging

import rx.EventChannel
import rx.LazyFactory

/* The shared loggers and logger factories (rx.LazyFactory) under the names callers import them by. */

val logger: EventChannel = LazyFactory.create {}

val communityLogger: EventChannel = LazyFactory.create {}

fun createLogger(func: () -> Any?): EventChannel = LazyFactory.create(func)

object LogChannels {
    @JvmStatic
    fun create(func: () -> Any?): EventChannel = LazyFactory.create(func)
}

object AppLog {
    @JvmField
    val logger: EventChannel = LazyFactory.create {}
}

/** Log-line builders: a label followed by a value. */
object LogHelper {
    @JvmStatic
    fun logLoad(value: Int, prefix: String): String = prefix + value

    /** The same line, under the name the OTP timer logs call. */
    @JvmStatic
    fun format(value: Int, prefix: String): String = logLoad(value, prefix)
}

object LogFormat {
    @JvmStatic
    fun join(first: String?, second: String?, third: String?): StringBuilder =
        StringBuilder().append(first).append(second).append(third)
}
