package app.ui3

import motion.EnterEffect
import motion.ExitEffect
import motion.NoEnter
import motion.NoExit
import motion.SlideInOffset
import motion.SlideOutOffset
import motion.TransitionScope
import motion.Transitions
import transform.Easings
import app.transform.RequestFactory
import androidx.compose.animation.core.tween

/**
 * Navigation transitions: the slide in and the slide out run as a 400 ms tween,
 * the other two directions use the fixed effects.
 */
object BottomToTopTransition {
    /**
     * All BottomToTopTransition references are equal, and the fixed hash code keeps hashing
     * consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BottomToTopTransition
    }

    override fun hashCode(): Int {
        return -1121265445
    }

    override fun toString(): String = "BottomToTop"

    fun enterTransition(scope: TransitionScope): EnterEffect {
        // This is a 400 ms tween with no start delay and the default easing. Exit builds the same
        // spec, so both slides share their timing.
        val easeSpec = RequestFactory.tween(400, 0, Easings.Default, 2)
        val offset = SlideOffset()
        Transitions.defaultOffsetSpec
        return Transitions.slideIn(easeSpec, SlideInOffset(offset))
    }

    fun exitTransition(scope: TransitionScope): ExitEffect {
        val easeSpec = RequestFactory.tween(400, 0, Easings.Default, 2)
        val offset = SlideOffset()
        Transitions.defaultOffsetSpec
        return Transitions.slideOut(easeSpec, SlideOutOffset(offset))
    }

    /**
     * These directions return ready-made effects and build no animation spec.
     */
    fun noEnterTransition(scope: TransitionScope): EnterEffect = NoEnter.effect
    fun noExitTransition(scope: TransitionScope): ExitEffect = NoExit.effect
}
