/*
 * Resolves a future by running PrefixedValueLogSupplier on the given serial executor. A
 * cancellation listener sets a shared AtomicBoolean, which is passed to that task together with
 * the completer and the ForegroundUpdateTask. The returned string serves as the future's debug
 * description.
 */
package app.work.coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.DirectExecutor
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import app.work.foreground.ForegroundUpdateTask
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ForegroundAsyncResolver(
    executor: SerialExecutor,
    private val workSpec: ForegroundUpdateTask
) : CallbackToFutureAdapter.Resolver<Any> {

    private val executor: Executor = executor

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        val cancelled = AtomicBoolean(false)
        completer.addCancellationListener(
            CancellationFlagTask(cancelled),
            DirectExecutor.INSTANCE
        )
        executor.execute(
            PrefixedValueLogSupplier(cancelled, completer, workSpec)
        )
        return "setForegroundAsync"
    }
}
