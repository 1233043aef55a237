/*
 * Returns the fixed value h1.c2_2.a for every navigation transition scope; the scope is never
 * read.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

class ScopeSetup : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any> {
    override fun invoke(
        animatedContentScope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): Any {
        return h1.c2_2.a
    }
}
