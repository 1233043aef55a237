package app.cyneza.ui

import androidx.compose.runtime.MutableState
import material.DataSource2

class ResetLoadingTaskAlt(private val source: DataSource2, private val loadingState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        source.load()
        // Runs after load finishes; if load throws, the flag stays set.
        loadingState.value = false
    }
}
