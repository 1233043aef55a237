/*
 * Composable content of the detail destination. On each composition the back stack entry's
 * arguments are decoded into a DetailRoute and passed, with the shared NavHostController, to the
 * fragment's DetailScreen; the animation scope is not used.
 */
package app.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlin.Unit
import kotlin.jvm.functions.Function4

class SlideUpArgsComposable(
    fragment: PollingFragment,
    destination: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    val fragment: PollingFragment = fragment
    val destination: NavHostController = destination

    override fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        index: Int
    ) {
        val decodedArgs = navBackStackEntry.toRoute<DetailRoute>()
        fragment.DetailScreen(destination, decodedArgs, composer, 0)
    }
}
