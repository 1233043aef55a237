/*
 * When enabled, this suspend block posts the retry delay, waits that long and then emits a single
 * Unit.
 */
package app.cyneza.ui2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedEmitCollector(
    private val enabled: Boolean,
    private val viewModel: MobileAccessFragment
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) = collect(collector)

    suspend fun collect(collector: FlowCollector<Unit>) {
        // When disabled it returns without emitting, so the flow completes empty.
        if (!enabled) return

        val delayTime = viewModel.retryDelay
        val eventBus = viewModel.eventChannel
        val message = RefreshTimerMessage(delayTime)
        eventBus.post(message)

        delay(delayTime)
        collector.emit(Unit)
    }
}
