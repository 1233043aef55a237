/*
 * Composable content of the form destination. Like the home content, it reads nothing from the
 * back stack entry or animation scope and renders the fragment's FormScreen with the shared
 * NavHostController.
 */
package app.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.Unit
import kotlin.jvm.functions.Function4

class SlideUpScreenContent(fragment: PollingFragment, destination: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    val fragment: PollingFragment = fragment
    val destination: NavHostController = destination

    override fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        fragment.FormScreen(destination, composer, 0)
    }
}
