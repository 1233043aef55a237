package app.ui3

internal class EventCollector (
    private val viewModel: q1.i_2,
    private val onEvent: () -> Unit
) {
    /**
     * Suspends until the flow completes or the caller is cancelled.
     */
    suspend fun collect() = viewModel.c().collect(EventCallbackCollector(onEvent))
}
