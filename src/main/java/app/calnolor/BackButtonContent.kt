package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.material3.IconButton as AppBarHost

/**
 * Top bar with a back icon; tapping it runs onClick.
 */
class BackButtonContent(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        AppBarHost(
            onClick,
            content = ComposableLambdas.backIconContent,
        )
    }
}
