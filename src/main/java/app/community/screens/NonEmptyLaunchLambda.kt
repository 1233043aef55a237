package app.community.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.DataSource2

class NonEmptyLaunchLambda(
    private val text: String?,
    private val scope: CoroutineScope,
    private val repository: DataSource2,
) {
    operator fun invoke() {
        // Null or empty text is dropped, and no coroutine is launched or saved.
        if (!text.isNullOrEmpty()) {
            scope.launch { repository.save(text) }
        }
    }
}
