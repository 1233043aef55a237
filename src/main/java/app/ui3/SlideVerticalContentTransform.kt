package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import motion.Transitions

/**
 * Content transform built from two combined enter effects and two combined exit effects.
 */
class SlideVerticalContentTransform : (AnimatedContentTransitionScope<*>) -> Any {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): Any {
        // Enter and exit use the same primary and secondary pairing with identical arguments, so
        // the transform stays symmetric.
        val enter = Transitions.primaryEnter(null, 3).plus(Transitions.secondaryEnter(null, 15))
        val exit = Transitions.primaryExit(null, 3).plus(Transitions.secondaryExit(null, 15))
        return enter togetherWith exit
    }
}
