package applog

import rx.EventChannel
import rx.LazyFactory

/** Logger of the window-insets listeners. */
val logger: EventChannel = LazyFactory.create {}
