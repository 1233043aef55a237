package app.calnolor

import rx.EventChannel
import rx.LazyFactory

/** The logger that NotifyCalnoLorInfo reports the parking info it hands on to. */
internal val placeholderLocal: EventChannel = LazyFactory.create { }
