package app.work.coroutines

import java.util.concurrent.atomic.AtomicBoolean

/** Marks the future as cancelled (ForegroundAsyncResolver's cancellation listener), so its queued block is skipped. */
class CancellationFlagTask(private val cancelled: AtomicBoolean) : Runnable {
    override fun run() {
        cancelled.set(true)
    }
}
