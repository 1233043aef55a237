/*
 * Draws a 48dp-high centered top app bar, or nothing when it is hidden. Its action slot holds
 * TopAppBarNavigationContent, which shows a button only while expanded is false; that button calls
 * onChange with true.
 */
package app.questionnaire

import androidx.compose.foundation.layout.height
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Mostra la TopAppBar centrata quando [visible] è vero.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ConditionalBarContent(
    private val visible: Boolean,
    private val expanded: Boolean,
    private val onChange: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The early return emits no composable at all, so a hidden bar takes up no space.
        if (!visible) return
        else CenterAlignedTopAppBar(
            title = QuestionnaireSlots.title,
            modifier = Modifier.height(48.dp),
            actions = {
                TopAppBarNavigationContent(
                    onToggle = onChange,
                    enabled = expanded
                )(this)
            }
        )
    }
}
