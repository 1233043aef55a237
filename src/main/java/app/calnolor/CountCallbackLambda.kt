/*
 * Logs a page message built from counterState.p() through AnalyticsTracker.log, then hands a
 * second p() call's result to onCountChanged.
 */
package app.calnolor

import androidx.compose.foundation.pager.PagerState

class CountCallbackLambda(
    private val onCountChanged: (Int) -> Unit,
    private val counterState: PagerState
) {
    suspend operator fun invoke() {
        AnalyticsTracker.log { "page ${counterState.p()}" }
        onCountChanged(counterState.p())
    }
}
