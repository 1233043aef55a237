package app.scheduler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(private val delayMs: Long, private val action: () -> Unit) : suspend (CoroutineScope) -> Unit {

    /**
     * Waits for [delayMs] milliseconds, then runs the action.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        action()
    }

}
