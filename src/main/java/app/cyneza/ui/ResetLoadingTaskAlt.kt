package app.cyneza.ui

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class ResetLoadingTaskAlt(private val source: SheetState, private val loadingState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        source.hide()
        // Runs after hide finishes; if hide throws, the flag stays set.
        loadingState.value = false
    }
}
