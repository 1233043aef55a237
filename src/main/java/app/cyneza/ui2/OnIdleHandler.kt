/*
 * Reacts to a status by publishing it on the fragment's event channel, clearing accessEnabled and
 * restarting the timer. Any previous timer job is cancelled, and a new SupervisorJob is then
 * stored in timerJob and parents an IdleTimer coroutine on the main dispatcher. Storing the job
 * lets a later busy or idle call cancel this timer.
 */
package app.cyneza.ui2

import androidx.lifecycle.lifecycleScope
import com.jalletia.common.model.Status
import items.FlatItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class OnIdleHandler(
    private val receiver: MobileAccessFragment,
) : Function1<Status, Unit> {
    override operator fun invoke(status: Status) {
        receiver.eventChannel.emit(FlatItem(status, 5))
        receiver.accessEnabled = false
        kotlin.run {
            val job = receiver.timerJob
            if (job != null) {
                job.cancel(
                    CancellationException("onIdle: Restarting timer...").apply { initCause(null) }
                )
            }
        }
        receiver.timerJob = null
        val completableJob: CompletableJob = SupervisorJob()
        receiver.timerJob = completableJob
        receiver.lifecycleScope.launch(
            context = receiver.dispatchers.main.plus(completableJob),
            block = IdleTimer(receiver, null)
        )
    }
}
