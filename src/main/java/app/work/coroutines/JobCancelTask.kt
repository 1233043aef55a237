/*
 * Runnable with two modes chosen by kind: 0 cancels the target as a nullable Job, and any other
 * value marks a DeferredTask as triggered and processes it.
 */
package app.work.coroutines

import app.tasks.DeferredTask
import kotlinx.coroutines.Job

internal class JobCancelTask(
    private val target: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as Job?)?.cancel()
            else -> {
                val task = target as DeferredTask
                task.triggered = true
                task.process()
            }
        }
    }
}
