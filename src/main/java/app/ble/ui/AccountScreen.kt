package app.ble.ui

import rx.EventChannel
import rx.LazyFactory

object AccountScreen {
    /**
     * Shared channel; MobileAccessManager2 logs its SDK set-up, reader and NFC events here.
     */
    val logger: EventChannel = LazyFactory.create {}
}
