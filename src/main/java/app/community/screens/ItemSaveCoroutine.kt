package app.community.screens

import androidx.compose.material3.SnackbarHostState

class ItemSaveCoroutine(
    private val repository: SnackbarHostState,
    private val itemId: String,
) {
    /**
     * Any exception from showSnackbar goes to the coroutine that launched this call.
     */
    suspend fun run() {
        repository.showSnackbar(itemId)
    }
}
