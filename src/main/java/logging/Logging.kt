package logging

import rx.EventChannel
import rx.LazyFactory

/** Makes loggers (see rx.LazyFactory); logger alone is a shared one. */
object Logging {
    @JvmField
    val logger: EventChannel = LazyFactory.create {}

    @JvmStatic
    fun logger(func: () -> Any?): EventChannel = LazyFactory.create(func)
}
