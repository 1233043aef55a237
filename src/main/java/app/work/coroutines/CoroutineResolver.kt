/*
 * Bridges a coroutine to a CallbackToFutureAdapter future. attachCompleter first registers a task
 * that cancels the context's Job when the future is cancelled. It then launches the block in a
 * scope built from the context, and CompletionCoroutine hands the outcome to the completer.
 */
package app.work.coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.DirectExecutor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoroutineResolver(
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: suspend CoroutineScope.() -> Any?
) : CallbackToFutureAdapter.Resolver<Any> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        val job = context[Job]
        // If the context has no Job, the task gets null, and cancelling the future then leaves the
        // coroutine running.
        completer.addCancellationListener(JobCancelTask(job, 0), DirectExecutor.INSTANCE)
        val scope = CoroutineScope(context)
        return scope.launch(start = start) {
            CompletionCoroutine(block, completer)
        }
    }
}
