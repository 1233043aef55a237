package app.calnolor

import androidx.compose.runtime.Composable
import material.AppBarHost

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
            backIconContent = ComposableLambdas.backIconContent,
        )
    }
}
