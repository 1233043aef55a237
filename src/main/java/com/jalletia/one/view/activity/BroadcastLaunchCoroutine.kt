package com.jalletia.one.view.activity

import kotlinx.coroutines.delay

/**
 * Coroutine responsible for resetting the broadcast operation state
 * after a fixed delay.
 *
 * Behavior:
 * - Suspends for 5 seconds (via [delay])
 * - Resets [MainActivity.ebBroadcastInProgress] to `false`
 *
 * @param activity Reference to the active [MainActivity], used to mutate
 * the broadcast progress flag.
 */
class BroadcastLaunchCoroutine(
    private val activity: MainActivity,
) {
    /**
     * Suspends for 5 seconds, then clears the broadcast progress flag.
     */
    suspend fun run() {
        // Cancelling during this 5,000 ms delay leaves ebBroadcastInProgress set, since the reset
        // below never runs.
        delay(5_000)
        activity.ebBroadcastInProgress = false
    }
}
