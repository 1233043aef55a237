package app.calnolor

import androidx.compose.material3.SheetState

class LoadSuspendLambda(
    private val loader: SheetState
) {
    /**
     * Suspends until loader.b() returns, and any exception reaches the caller.
     */
    suspend operator fun invoke() {
        loader.b()
    }
}
