package app.scroll

import app.transform.m_2
import app.transform.n_2
import app.transform.y_2
import o1.d1_2

class DecayFlingBehavior(@JvmField val decaySpec: y_2<Float>) :
    FlingBehavior<Float, n_2> {

    override suspend fun d1_2.fling(
        initialValue: Float?,
        initialVelocity: Float?,
        updateStep: (Float) -> Unit
    ): AnimationResult<Float, n_2> {
        // Each !! throws a NullPointerException when initialValue or initialVelocity is null.
        val res = CommunityComposables.animateDecay(this, initialValue!!, m_2.a(0f, initialVelocity!!, 28), decaySpec, updateStep)
        return res
    }
}
