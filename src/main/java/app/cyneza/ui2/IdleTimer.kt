package app.cyneza.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Started by OnIdleHandler when an account switch ends: after a short pause the loading state is
 * cleared and the activity's loader hidden, unless a new busy signal cancelled the timer first.
 */
internal class IdleTimer(
    private val receiver: MobileAccessFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.eventChannel.send(RefreshTimerMessage(IDLE_DELAY_MS))
        delay(IDLE_DELAY_MS)
        receiver.setLoadingFlag(false)
        receiver.getMainActivity()?.hideLoading()
        receiver.timerJob = null
    }

    companion object {
        const val IDLE_DELAY_MS = 500L
    }
}
