package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After a posted feedback: the snackbar stays readable for a moment, then the feedback screen is
 * popped back to the one that opened it.
 */
internal class DelayedActivityAction(private val presenter: FeedbackFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        presenter.mainActivity?.matchesFragment(null)
    }
}
