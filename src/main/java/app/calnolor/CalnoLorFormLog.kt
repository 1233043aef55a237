package app.calnolor

import rx.EventChannel
import rx.LazyFactory

/** Holds the logger that ParkingInfoCollector reports the application form's parking info to. */
internal object CalnoLorForm {
    val eventChannel: EventChannel = LazyFactory.create { }
}
