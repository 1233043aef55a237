/*
 * Renders a top app bar titled with the shared cancel-application text and a back arrow in the
 * navigation slot that calls onBack when tapped.
 */
package app.calnolor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
internal class ContentWrapper(
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(
            title = ComposeLambdas.cancelApplicationContent,
            navigationIcon = { BackArrowComposable { onBack() }() }
        )
    }
}
