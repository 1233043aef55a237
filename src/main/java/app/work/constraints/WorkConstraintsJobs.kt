package app.work.constraints

import androidx.work.impl.model.WorkSpec
import app.work.coroutines.Logger2
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

val TAG: String = Logger2.tagWithPrefix("WorkConstraintsTracker")

const val DELAY_MILLIS: Long = 1000

fun ConstraintsTracker.launchConstraintsJob(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): CompletableJob {
    // The caller owns this job: cancelling or completing it cancels the scope and stops collection
    // and listener calls.
    val job = Job()
    val scope = CoroutineScope(dispatcher + job)
    scope.launch {
        // Only controllers that report a constraint for this spec contribute a flow.
        val flows = controllers
            // Ensure that the constraints apply to this controller.
            .filter { it.hasConstraint(spec) }
            // Convert the constraint to a flow.
            .map { controller -> controller.track(spec.constraints) }

        // Coalesce constraint updates so that they're only sent to the constraints listener if there
        // is a real change.
        combineFlows(flows.toTypedArray()).distinctUntilChanged().collect { state ->
            listener.onConstraintsStateChanged(spec, state)
        }
    }
    return job
}
