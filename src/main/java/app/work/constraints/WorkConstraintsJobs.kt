package app.work.constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.Logger
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

const val DELAY_MILLIS: Long = 1000

fun WorkConstraintsTracker.launchConstraintsJob(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: OnConstraintsStateChangedListener
): CompletableJob {
    // The caller owns this job: cancelling or completing it cancels the scope and stops collection
    // and listener calls.
    val job = Job()
    val scope = CoroutineScope(dispatcher + job)
    scope.launch {
        // track combines the flows of the controllers that apply to this spec and sends a state only
        // when it really changes.
        track(spec).collect { state ->
            listener.onConstraintsStateChanged(spec, state)
        }
    }
    return job
}
