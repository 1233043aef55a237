package app.cyneza.ui

import androidx.compose.runtime.MutableState
import material.DataSource2

class ResetLoadingTask(private val source: DataSource2, private val loadingState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        source.load()
        // Cleared only after load returns, so a load that throws leaves loading true.
        loadingState.value = false
    }
}
