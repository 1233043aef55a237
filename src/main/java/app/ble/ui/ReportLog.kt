/*
 * Exposes one shared report logger built by LazyFactory.
 */
package app.ble.ui

import app.callbacks2.LazyMonitorLogMessage
import rx.EventChannel
import rx.LazyFactory

object ReportLog {
    val logger: EventChannel = LazyFactory.create(LazyMonitorLogMessage(2))
}
