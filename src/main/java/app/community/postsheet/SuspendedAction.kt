/*
 * Closes a Material 3 bottom sheet from a coroutine and then calls a completion callback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.community.postsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class SuspendedAction(private val lockController: SheetState, private val onComplete: () -> Unit) {

    /**
     * onComplete runs only after lockController.hide() returns without throwing.
     */
    suspend fun run() {
        // hide suspends while the sheet animates closed, so the callback sees a sheet that is
        // already hidden.
        lockController.hide()
        onComplete()
    }
}
