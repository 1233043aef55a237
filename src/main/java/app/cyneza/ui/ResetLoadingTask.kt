package app.cyneza.ui

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class ResetLoadingTask(private val source: SheetState, private val loadingState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        source.hide()
        // Cleared only after hide returns, so a hide that throws leaves the flag set.
        loadingState.value = false
    }
}
