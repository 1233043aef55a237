/*
 * Wraps the task of hiding the sheet as a no-argument callback. Invoking it launches
 * HideSheetAction in the given scope.
 */
package app.community.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.jvm.functions.Function0

@OptIn(ExperimentalMaterial3Api::class)
internal class LaunchOnCompleteAction(
    private val repository: SheetState,
    private val onComplete: () -> Unit,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        // invoke returns right away, so non-suspending click handlers can call it. The launched
        // work is cancelled together with scope.
        scope.launch { 
            HideSheetAction(repository, onComplete)()
        }
    }
}
