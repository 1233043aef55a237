package app.calnolor

import rx.EventChannel
import rx.LazyFactory

/** Holds the logger that SystemDataHandler reads when a vehicle type is picked. */
internal object LoanableItemAdapter {
    val eventChannel: EventChannel = LazyFactory.create { }
}
