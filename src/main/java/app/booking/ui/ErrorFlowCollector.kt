/*
 * This suspend callback only writes a debug line to the fragment's eventBus and never emits to the
 * collector it receives.
 */
package app.booking.ui

import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowCollector(
    private val viewModel: BookingDetailsFragment,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.eventBus.debug { "handleAuthErrors: CARD ENTRY " }
    }
}
