package app.calnolor

import rx.EventChannel
import rx.LazyFactory

/** Holds the logger that SystemDataSelectionHandler reads when a vehicle category is picked. */
internal object RandomUuid {
    val eventChannel: EventChannel = LazyFactory.create { }
}
