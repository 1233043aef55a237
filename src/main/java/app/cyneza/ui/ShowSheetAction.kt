/*
 * A click handler object that shows a sheet by setting the visibility flag it holds; the
 * guidelines link in CyneZaContent uses it.
 */
package app.cyneza.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class ShowSheetAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Setting the flag composes the sheet, which then opens itself.
        visibleState.value = true
    }
}
