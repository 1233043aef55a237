/*
 * Shows a top app bar with a fixed title and a navigation icon button, built by IconButtonContent,
 * that calls onClick when pressed.
 */
package app.calnolor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
class TopBarContent(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = NavIconComposables.newCalnoLorLabel,
            navigationIcon = { IconButtonContent(onClick)() }
        )
    }
}
