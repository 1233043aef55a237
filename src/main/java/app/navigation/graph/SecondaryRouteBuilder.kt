/*
 * Supplies the exit animation used when navigating forward away from the detail destination,
 * delegating to BottomToTopTransition.exitTransition with the current transition scope.
 */
package app.navigation.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function1
import app.ui3.BottomToTopTransition as NavTransitions

class SecondaryRouteBuilder : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return NavTransitions.exitTransition(scope)
    }

    /**
     * The class holds no state, so a single shared instance serves the graph builder.
     */
    companion object {
        val instance = SecondaryRouteBuilder()
    }
}
