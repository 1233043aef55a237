@file:OptIn(ExperimentalMaterial3Api::class)

package app.signup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

private class SuspendCallLambda(private val viewModel: SheetState) {
    /**
     * Suspends the caller until the view model's hide() call returns.
     */
    suspend operator fun invoke() {
        viewModel.hide()
    }
}
