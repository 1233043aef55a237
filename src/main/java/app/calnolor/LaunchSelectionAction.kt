package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import material.DataSource2

class LaunchSelectionAction(
    private val scope: CoroutineScope,
    private val controller: DataSource2,
    private val state: MutableState<CalnoLorInfo2>,
) : Function0<Unit> {
    override fun invoke() {
        val scope: CoroutineScope = scope
        val action = LoadDataCoroutine(controller, null)

        // No Job is kept here, so a second call starts another load.
        val job: Job = scope.launch(block = action)
        // This handler runs whether the job completes, fails or is cancelled.
        job.invokeOnCompletion(StateCompletionHandler(state, 0))
    }
}
