package app.work.coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import androidx.work.Tracer

/**
 * Runs an operation's block (StateUpdateResolver queues it), inside a trace section named tag when
 * the tracer is on. The state and the future end in SUCCESS, or in FAILURE with what it threw.
 */
class BaseFragment6(
    private val tracer: Tracer,
    private val tag: String,
    private val block: () -> Unit,
    private val liveData: MutableLiveData<Operation.State>,
    private val completer: CallbackToFutureAdapter.Completer<Any>
) : Runnable {
    override fun run() {
        val traced = tracer.isEnabled()
        if (traced) tracer.beginSection(tag)
        try {
            try {
                block()
                liveData.postValue(Operation.SUCCESS)
                completer.set(Operation.SUCCESS)
            } catch (t: Throwable) {
                liveData.postValue(Operation.State.FAILURE(t))
                completer.setException(t)
            }
        } finally {
            if (traced) tracer.endSection()
        }
    }
}
