package app.calnolor

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * The renewal preview bar's navigation button: the bar's own top-bar icon
 * (ComposableSingletons2.chevronLeftTopBarIcon, beside its title renewCalnoLorTitle); a tap calls onClick.
 */
class CloseButtonContent(
    val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        IconButton(onClick = onClick, content = ComposableSingletons2.chevronLeftTopBarIcon)
    }
}
