package app.calnolor

import rx.EventChannel
import rx.LazyFactory

/**
 * The logger of the season-parking payment pages, under the file-class name CurrentTimeUpdateAction
 * reads it by as its clock ticks.
 */
internal object CalnoLorPaymentKt {
    @JvmField
    val eventChannel: EventChannel = LazyFactory.create { }
}
