/*
 * Resolves a future by handing the tracer, the tag, the block, the state LiveData and the
 * completer to a BaseFragment6 task on the given executor. attachCompleter returns Unit, and
 * settling the future is left to that task.
 */
package app.work.coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import androidx.work.Tracer
import java.util.concurrent.Executor

class StateUpdateResolver(
    private val executor: Executor,
    private val source: Tracer,
    private val tag: String,
    private val block: () -> Unit,
    private val liveData: MutableLiveData<Operation.State>
) : CallbackToFutureAdapter.Resolver<Any> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        executor.execute(
            BaseFragment6(source, tag, block, liveData, completer)
        )
        return kotlin.Unit
    }
}
