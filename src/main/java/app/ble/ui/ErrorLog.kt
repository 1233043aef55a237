/*
 * Exposes one shared error logger built by LazyFactory.
 */
package app.ble.ui

import rx.EventChannel
import rx.LazyFactory

object ErrorLog {
    val logger: EventChannel = LazyFactory.create(LoanedItemMessage(0))
}
