package app.concierge

import kotlinx.coroutines.delay

internal suspend fun DelayedActionCoroutine(fragment: GeneralFeedbackFragment) {
    with(fragment) {
        // Waits 2000 ms before going back. If the caller's scope is cancelled first, there is no
        // navigation.
        delay(2000)
        getMainActivity()?.navigateBack(null)
    }
}
