/*
 * Watches a MutableInteractionSource and calls onEvent on each press release, by passing its
 * interactions to an EventCallbackCollector.
 */
package app.ui3

import androidx.compose.foundation.interaction.MutableInteractionSource

internal class EventCollector (
    private val viewModel: MutableInteractionSource,
    private val onEvent: () -> Unit
) {
    suspend fun collect() = viewModel.interactions.collect(EventCallbackCollector(onEvent))
}
