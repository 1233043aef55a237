package app.work.coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.work.foreground.ForegroundUpdateTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ForegroundAsyncResolver's queued work: unless the future was cancelled meanwhile, runs the block
 * and completes the future with its result, or with what it threw.
 */
class PrefixedValueLogSupplier(
    private val cancelled: AtomicBoolean,
    private val completer: CallbackToFutureAdapter.Completer<Any>,
    private val block: ForegroundUpdateTask
) : Runnable {
    override fun run() {
        if (cancelled.get()) return
        try {
            completer.set(block())
        } catch (t: Throwable) {
            completer.setException(t)
        }
    }
}
