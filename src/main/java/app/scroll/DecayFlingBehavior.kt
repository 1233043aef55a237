/*
 * Runs a fling as a decay animation that starts from the given value and velocity. Each step goes
 * to updateStep, and the end result is returned.
 */
package app.scroll

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationStateKt
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope

class DecayFlingBehavior(@JvmField val decaySpec: DecayAnimationSpec<Float>) :
    FlingBehavior<Float, AnimationVector1D> {

    override suspend fun ScrollScope.fling(
        initialValue: Float?,
        initialVelocity: Float?,
        updateStep: (Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> {
        // Both inputs must be non-null, because the !! operator throws NullPointerException when
        // either is null.
        val res = CommunityComposables.animateDecay(this, initialValue!!, AnimationStateKt.a(0f, initialVelocity!!, 28), decaySpec, updateStep)
        return res
    }
}
