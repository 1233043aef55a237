/*
 * Composable content of the home destination: it ignores the animation scope and back stack entry
 * and renders the fragment's HomeScreen with the shared NavHostController, so no route arguments
 * are read.
 */
package app.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.Unit
import kotlin.jvm.functions.Function4

class ScreenContentBuilder(val fragment: PollingFragment, val destination: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        fragment.HomeScreen(destination, composer, 0)
    }
}
