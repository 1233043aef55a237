/*
 * Renders a top app bar with a shared composable label as title and an action icon in the
 * navigation slot that calls onClose when tapped.
 */
package app.calnolor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
internal class BackButtonBar(
    private val variant: Int,
    private val onClose: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The icon is drawn from the variant resource id.
        TopAppBar(
            title = ComposableSingletons3.calnoLorLabel,
            navigationIcon = {
                ActionIconComposable(
                    resId = variant,
                    onClick = onClose
                )()
            }
        )
    }
}
