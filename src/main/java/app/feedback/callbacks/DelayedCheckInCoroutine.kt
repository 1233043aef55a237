package app.feedback.callbacks

import kotlinx.coroutines.delay

suspend fun DelayedCheckInCoroutine(host: HandymanFragment) {
    // Waits two seconds after the success snackbar, then closes the form if it is still shown.
    delay(2000L)
    if (host.isAdded && !host.parentFragmentManager.isStateSaved) {
        host.parentFragmentManager.popBackStack()
    }
}
