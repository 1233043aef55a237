/*
 * Provides a plain click callback that launches a coroutine in scope, which hides the sheet and
 * then calls onComplete.
 */
package app.community.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class ScopedLaunchAction(
    private val task: SheetState,
    private val onComplete: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Returns without waiting for the hide animation to finish.
        scope.launch {
            RunThenCallback(task, onComplete).run()
        }
    }
}
