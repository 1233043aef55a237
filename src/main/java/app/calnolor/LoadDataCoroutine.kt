@file:OptIn(ExperimentalMaterial3Api::class)

package app.calnolor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Runs the suspending call of the given state holder. */
class LoadDataCoroutine(
    private val state: SheetState,
) {
    suspend fun run() {
        // Suspends until state.hide() returns; any exception it throws reaches the caller.
        state.hide()
    }
}
