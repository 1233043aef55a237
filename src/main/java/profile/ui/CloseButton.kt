package profile.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * The close button, showing [ProfileComposables.closeIcon]. Calls [onClick] when tapped.
 */
class CloseButton(private val onClick: () -> Unit) {

    /**
     * Build and call in one step, e.g. CloseButton(onClose)().
     */
    @Composable
    operator fun invoke() {
        IconButton(onClick = onClick, content = ProfileComposables.closeIcon)
    }

}
