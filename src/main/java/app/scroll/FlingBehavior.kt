package app.scroll

import app.transform.r_2
import androidx.compose.foundation.gestures.ScrollScope

interface FlingBehavior<T, V : r_2> {
    /**
     * Both inputs are nullable here, but the decay implementation requires them to be non-null.
     */
    suspend fun ScrollScope.fling(initialValue: Float?, initialVelocity: Float?, updateStep: (Float) -> Unit): AnimationResult<T, V>
}
