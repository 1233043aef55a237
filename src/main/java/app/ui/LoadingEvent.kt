package app.ui

import rx.EventChannel
import rx.LazyFactory

/** The shared logger that the community and marketplace load results read. */
object LoadingEvent {
    @JvmField
    val channel: EventChannel = LazyFactory.create {}
}
