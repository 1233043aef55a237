/*
 * Runs the action at once when invoked, ignoring the given coroutine scope.
 */
package app.scheduler

import kotlinx.coroutines.CoroutineScope

class RunAction(private val action: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }

}
