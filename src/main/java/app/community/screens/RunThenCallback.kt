package app.community.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class RunThenCallback(
    private val task: SheetState,
    private val onComplete: () -> Unit,
) {
    /**
     * onComplete runs only after hide returns. If hide throws, onComplete is skipped.
     */
    suspend fun run() {
        task.hide()
        onComplete()
    }
}
