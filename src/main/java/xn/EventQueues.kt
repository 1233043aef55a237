package xn

import rx.EventChannel
import rx.LazyFactory

/** Makes a class's logger (event queue), named after the function's class (see rx.LazyFactory). */
fun createEventQueue(func: () -> Any?): EventChannel = LazyFactory.create(func)
