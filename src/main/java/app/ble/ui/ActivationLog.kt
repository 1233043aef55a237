/*
 * Exposes one shared activation logger built by LazyFactory.
 */
package app.ble.ui

import rx.EventChannel
import rx.LazyFactory

object ActivationLog {
    val logger: EventChannel = LazyFactory.create(CriticalSectionMessage(0))
}
