package com.jalletia.one.view.activity

import kotlinx.coroutines.delay

/**
 * Coroutine-based mechanism that triggers automatic activity finishing
 * after a fixed delay.
 *
 * **Behavior:**
 * - Suspends for five seconds using [delay].
 * - Once the delay completes, calls `finish()` on the provided [SplashActivity].
 *
 * @param activity Reference to the host [SplashActivity] that will be finished.
 */
class FinishAfterDelay(
    private val activity: SplashActivity,
) {
    /**
     * Waits five seconds and then calls `finish()` on the activity.
     */
    suspend fun run() {
        // Cancelling the coroutine during these 5,000 ms skips finish(), so the activity stays
        // open.
        delay(5_000)
        activity.finish()
    }
}
