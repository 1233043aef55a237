/*
 * Exposes the logger that SessionCallback writes to, built by LazyFactory.
 */
package app.ble.ui

import rx.EventChannel
import rx.LazyFactory

internal object NetworkLog {
    val logger: EventChannel = LazyFactory.create(MessageSupplier(0))
}
