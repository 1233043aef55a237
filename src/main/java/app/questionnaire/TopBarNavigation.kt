/*
 * Draws a back-arrow icon button for a top bar that calls onNavigateUp when tapped; the
 * auto-mirrored arrow points the other way in right-to-left layouts.
 */
package app.questionnaire

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class TopBarNavigation(
    val onNavigateUp: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        IconButton(onClick = onNavigateUp) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    }
}
