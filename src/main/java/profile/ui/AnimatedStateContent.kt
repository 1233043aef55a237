/*
 * Shows one shortcut slot and animates between contents whenever uiState changes.
 */
package profile.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Content for the animated state.
 *
 */
@Composable
internal fun AnimatedStateContent(
    uiState: ShortcutUiState,
    enabled: Boolean,
    onStateChange: (ShortcutUiState) -> Unit
) = AnimatedContent(
    targetState = uiState
) { state ->
    when (state) {
        is ShortcutUiState.Empty -> {
            // Reserves a blank of cardHeight in place of a card.
            Spacer(modifier = Modifier.size(cardHeight))
        }

        is ShortcutUiState.Info -> {
            // The click reports the state this content was built for, which during a transition
            // can differ from the current uiState.
            shortcutItem(
                state = state,
                enabled = enabled,
                onClick = {
                    onStateChange(state)
                }
            )
        }
    }
}
