package app.calnolor

import rx.EventChannel
import rx.LazyFactory

/** Holds the logger that CalnoLorSyncAction reports the new application's car park choice to. */
internal object CalnoLorLog {
    val logger: EventChannel = LazyFactory.create { }
}
