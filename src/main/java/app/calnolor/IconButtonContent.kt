package app.calnolor

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Navigation icon button used in the top bar. */
class IconButtonContent(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Shows the back icon and passes every click straight to onClick.
        IconButton(
            onClick = onClick,
            content = NavIconComposables.BackIconContent,
        )
    }
}
