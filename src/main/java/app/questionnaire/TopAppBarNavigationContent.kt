package app.questionnaire

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Mostra il pulsante d'azione della TopAppBar quando [enabled] è falso.
 */
internal class TopAppBarNavigationContent(
    private val onToggle: (Boolean) -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The button shows only while enabled is false; a tap reports true, and the button hides
        // once enabled becomes true.
        if (!enabled) IconButton(onClick = { onToggle(true) }, content = QuestionnaireSlots.actionIcon)
    }
}
