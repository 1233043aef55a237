/*
 * Suspends the calling coroutine for 100 ms without blocking its thread.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * Waits 100 ms.
 */
class DelayCoroutine(private val viewModel: CommunityFragment) {
    suspend fun invoke() {
        delay(100)
    }
}
