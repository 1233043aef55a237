/*
 * Supplies the enter animation for the detail destination by delegating to
 * BottomToTopTransition.enterTransition with the current transition scope.
 */
package app.navigation.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function1
import app.ui3.BottomToTopTransition as NavTransitions

class DefaultRouteBuilder : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return NavTransitions.enterTransition(scope)
    }

    /**
     * The class holds no state, so one shared instance serves every destination that assigns it.
     */
    companion object {
        val instance = DefaultRouteBuilder()
    }
}
