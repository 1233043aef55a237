package app.calnolor

import activities.PositionLogLambda
import s1.a1_2

class ItemSelectCoroutine(private val repository: a1_2, private val position: Int) {
  suspend fun invoke() {
    // Tracking runs first, so the position is logged even if the repository call throws.
    AnalyticsTracker.instance.track(PositionLogLambda(position, 1))
    a1_2.u(repository, position)
  }
}
