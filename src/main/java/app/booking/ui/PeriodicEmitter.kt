/*
 * Emits Unit to the collector once a second, forever; only cancellation or an exception from emit
 * stops it.
 */
package app.booking.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PeriodicEmitter(private val collector: FlowCollector<Unit>) {
    suspend fun run() { while(true){ collector.emit(Unit); delay(1000L) } }
}
