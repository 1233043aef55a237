/*
 * Logs the given position to analytics, then passes the pager state and that same position to
 * PagerState.u.
 */
package app.calnolor

import activities.PositionLogLambda
import androidx.compose.foundation.pager.PagerState

class ItemSelectCoroutine(private val repository: PagerState, private val position: Int) {
  suspend fun invoke() {
    AnalyticsTracker.instance.track(PositionLogLambda(position, 1))
    PagerState.u(repository, position)
  }
}
