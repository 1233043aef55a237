/*
 * Builds the navigation transitions for a bottom-to-top screen change. On enter, the content rises
 * from one full height below into place. On exit, it drops by its full height. Both moves ease
 * with FastOutSlowInEasing. The scope parameters are not read; they are there only to fit the
 * transition lambda shapes.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset

/**
 * Navigation transitions: the slide in and the slide out run as a 400 ms tween,
 * the other two directions use the fixed effects.
 */
object BottomToTopTransition {
    /**
     * Every BottomToTopTransition is equal to every other, so the fixed hashCode below stays
     * consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BottomToTopTransition
    }

    override fun hashCode(): Int {
        return -1121265445
    }

    override fun toString(): String = "BottomToTop"

    fun enterTransition(scope: AnimatedContentTransitionScope<*>): EnterTransition {
        val easeSpec = tween<IntOffset>(400, easing = FastOutSlowInEasing)
        // The offset lambda returns fullHeight, so for an 800 px tall layout the content starts at
        // y = 800 and slides up to 0.
        return slideInVertically(easeSpec) { fullHeight -> fullHeight }
    }

    fun exitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        val easeSpec = tween<IntOffset>(400, easing = FastOutSlowInEasing)
        // The target offset is the full height, so the content moves down until it is fully below
        // view.
        return slideOutVertically(easeSpec) { fullHeight -> fullHeight }
    }

    fun noEnterTransition(scope: AnimatedContentTransitionScope<*>): EnterTransition = EnterTransition.None
    fun noExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = ExitTransition.None
}
