package app.concierge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedActivityCoroutine(
    private val owner: GeneralFeedbackFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs 2000 ms after launch; skipped if no main activity remains.
        delay(2000)
        owner.getMainActivity()?.matchesFragment(null)
    }
}
