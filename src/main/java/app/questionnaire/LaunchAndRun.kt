/*
 * Hides a bottom sheet in a new coroutine on the given scope. onDone runs once that job completes,
 * whether the hide finished, failed or was cancelled.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.questionnaire

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class LaunchAndRun(
    private val sheetState: SheetState,
    private val onDone: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope
            .launch {
                sheetState.hide()
            }.invokeOnCompletion {
                onDone()
            }
    }
}
