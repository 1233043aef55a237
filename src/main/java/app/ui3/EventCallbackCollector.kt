package app.ui3

import kotlinx.coroutines.flow.FlowCollector

internal class EventCallbackCollector (
    private val onEvent: () -> Unit
) : FlowCollector<q1.h_2> {
    override suspend fun emit(value: q1.h_2) {
        // Only q1.k_2.c_2 values invoke onEvent. All other values are dropped.
        when (value) {
            is q1.k_2.c_2 -> onEvent.invoke()
        }
    }
}
