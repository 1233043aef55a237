package app.community.postsheet

import androidx.compose.material3.SheetState

class SuspendedAction(private val lockController: SheetState, private val onComplete: () -> Unit) {

    /**
     * onComplete runs only after lockController.b() returns without throwing.
     */
    suspend fun run() {
        lockController.b()
        onComplete()
    }
}
