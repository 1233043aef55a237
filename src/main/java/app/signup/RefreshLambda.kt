@file:OptIn(ExperimentalMaterial3Api::class)

package app.signup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

internal class RefreshLambda(private val repository: SheetState) {
    /**
     * Suspends until the repository's hide() returns, so call it from a coroutine.
     */
    suspend operator fun invoke() {
        repository.hide()
    }
}
