@file:OptIn(ExperimentalMaterial3Api::class)

package app.calnolor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class LoadSuspendLambda(
    private val loader: SheetState
) {
    /**
     * Suspends until loader.hide() returns, and any exception reaches the caller.
     */
    suspend operator fun invoke() {
        loader.hide()
    }
}
