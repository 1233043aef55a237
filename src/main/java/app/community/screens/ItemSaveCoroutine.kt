package app.community.screens

import material.DataCallback

class ItemSaveCoroutine(
    private val repository: DataCallback,
    private val itemId: String,
) {
    /**
     * Any exception from show goes to the coroutine that launched this call.
     */
    suspend fun run() {
        repository.show(itemId)
    }
}
