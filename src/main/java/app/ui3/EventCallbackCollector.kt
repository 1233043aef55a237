package app.ui3

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

internal class EventCallbackCollector (
    private val onEvent: () -> Unit
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Only PressInteraction.Release values invoke onEvent. All other values are dropped.
        when (value) {
            is PressInteraction.Release -> onEvent.invoke()
        }
    }
}
