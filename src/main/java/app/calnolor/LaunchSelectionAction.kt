/*
 * Provides a no-argument action that launches a coroutine in the given scope to run a
 * LoadDataCoroutine over the sheet state. Once that job ends, it passes the shared info state to a
 * completion handler with id 0.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.calnolor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchSelectionAction(
    private val scope: CoroutineScope,
    private val controller: SheetState,
    private val state: MutableState<CalnoLorInfo2>,
) : Function0<Unit> {
    override fun invoke() {
        val scope: CoroutineScope = scope
        val action = LoadDataCoroutine(controller)

        val job: Job = scope.launch { action.run() }
        // The handler is attached after launch, but invokeOnCompletion still runs it if the job
        // has already finished, and also on cancellation or failure.
        job.invokeOnCompletion(StateCompletionHandler(state, 0))
    }
}
