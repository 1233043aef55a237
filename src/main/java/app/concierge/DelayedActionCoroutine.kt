package app.concierge

import kotlinx.coroutines.delay

/** Closes the feedback screen two seconds after it was posted, if it is still shown. */
internal suspend fun DelayedActionCoroutine(fragment: GeneralFeedbackFragment) {
    delay(2000)
    if (fragment.isAdded && !fragment.parentFragmentManager.isStateSaved) {
        fragment.parentFragmentManager.popBackStack()
    }
}
