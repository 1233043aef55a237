package app.concierge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Closes the feedback screen two seconds after it was posted, if it is still shown. */
class DelayedActivityCoroutine(
    private val owner: GeneralFeedbackFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        if (owner.isAdded && !owner.parentFragmentManager.isStateSaved) {
            owner.parentFragmentManager.popBackStack()
        }
    }
}
