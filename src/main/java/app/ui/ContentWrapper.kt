package app.ui

import androidx.compose.runtime.Composable

/**
 * Wrapper that calls the fragment's Composable content.
 */
class ContentWrapper(
    private val viewModel: CommunityFragment
) {
    @Composable
    operator fun invoke() {
        // This wrapper holds no state. Each invocation composes the fragment's ScreenContent
        // again.
        viewModel.ScreenContent()
    }
}
