/*
 * A suspending action that animates the sheet hidden and then runs the dismiss callback. It must
 * be invoked from a coroutine.
 */
package app.community.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetAction(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) {

    suspend operator fun invoke() {
        sheetState.hide()
        onDismiss()
    }

}
