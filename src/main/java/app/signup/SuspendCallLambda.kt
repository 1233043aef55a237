package app.signup

import androidx.compose.material3.SheetState

private class SuspendCallLambda(private val viewModel: SheetState) {
    /**
     * Suspends the caller until the view model's b() call returns.
     */
    suspend operator fun invoke() {
        viewModel.b()
    }
}
