package app.booking.ui

import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowHandler(
    private val viewModel: BookingDetailsFragment,
) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    /**
     * Only logs; the throwable is neither rethrown nor emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Unit>, throwable: Throwable) {
        viewModel.eventBus.debug { "handleAuthErrors: CARD ENTRY $throwable" }
    }
}
