/*
 * Runs a suspend block and settles a future's completer from it: with the result on success, as
 * cancelled on CancellationException, and with the thrown error otherwise.
 */
package app.work.coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.CompletionCoroutine(
    block: suspend CoroutineScope.() -> Any?,
    completer: CallbackToFutureAdapter.Completer<Any>
) = try {
    completer.set(block())
} catch (e: CancellationException) {
    completer.setCancelled()
} catch (t: Throwable) {
    completer.setException(t)
}
