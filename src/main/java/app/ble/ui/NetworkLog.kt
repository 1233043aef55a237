package app.ble.ui

import logging.EventChannel
import logging.LazyFactory

internal object NetworkLog {
    /**
     * SessionCallback writes its success, failure and error entries here.
     */
    val logger: EventChannel = LazyFactory.create(MessageSupplier(0))
}
