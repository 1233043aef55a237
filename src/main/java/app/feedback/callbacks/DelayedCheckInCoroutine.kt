package app.feedback.callbacks

import kotlinx.coroutines.delay

suspend fun DelayedCheckInCoroutine(host: HandymanFragment) {
    // Waits two seconds after the success snackbar. mainActivity is read after the wait, and a
    // null value skips the call.
    delay(2000L)
    val main = host.getMainActivity()
    main?.matchesFragment(null)
}
