/*
 * Waits two seconds, then hides the owner's progress through its event channel and activity,
 * completes and clears its timer job, logs whether that completion succeeded, and resets the
 * loading flag.
 */
package app.cyneza.ui2

import app.questionnaire.IdleHideProgressAction
import kotlinx.coroutines.delay

class DelayedActionCoroutine(private val owner: MobileAccessFragment) {
    suspend fun run() {
        delay(2000)
        owner.eventChannel.send(IdleHideProgressAction(1))
        owner.getMainActivity()?.hideLoading(1)
        val success = owner.timerJob?.complete() ?: false
        owner.eventChannel.send(JobStateLogMessage(owner, success))
        owner.timerJob = null
        owner.setLoadingFlag(false)
    }
}
