package rx

import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Makes the [EventChannel] (logger) of a class. The function passed in only names the logger: its
 * class name, without the lambda or file-facade suffix, as kotlin-logging's `logger {}` does.
 */
object LazyFactory {
    @JvmStatic
    fun create(func: () -> Any?): EventChannel =
        EventChannel(KotlinLogging.logger(func.javaClass.name.substringBefore("Kt$").substringBefore('$')))

    @JvmStatic fun of(func: () -> Any?) = create(func)
    @JvmStatic fun register(func: () -> Any?) = create(func)
    @JvmStatic fun dispatch(func: () -> Any?) = create(func)
    @JvmStatic fun createLazy(func: () -> Any?) = create(func)
    @JvmStatic fun createSharedState(func: () -> Any?) = create(func)
    @JvmStatic fun lazyEventBus(func: () -> Any?) = create(func)
    @JvmStatic fun lazyEventChannel(func: () -> Any?) = create(func)
    @JvmStatic fun lazyActionChannel(func: () -> Any?) = create(func)
}

/** The same factory under the name some callers use. */
object EventChannels {
    @JvmStatic fun create(func: () -> Any?) = LazyFactory.create(func)
}

fun initObserver(func: () -> Any?) = LazyFactory.create(func)

typealias Messenger = EventChannel
