package app.ble.ui

import logging.EventChannel
import logging.LazyFactory

object ErrorLog {
    /**
     * Created once, when ErrorLog is first accessed.
     */
    val logger: EventChannel = LazyFactory.create(LoanedItemMessage(0))
}
