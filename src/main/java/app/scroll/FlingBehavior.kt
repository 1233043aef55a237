/*
 * Defines a fling run inside a ScrollScope that reports each step through updateStep and returns
 * its end result.
 */
package app.scroll

import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.ScrollScope

interface FlingBehavior<T, V : AnimationVector> {
    suspend fun ScrollScope.fling(initialValue: Float?, initialVelocity: Float?, updateStep: (Float) -> Unit): AnimationResult<T, V>
}
