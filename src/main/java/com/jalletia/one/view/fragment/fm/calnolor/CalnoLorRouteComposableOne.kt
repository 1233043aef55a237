/*
 * Composable content lambda for a navigation destination: it decodes the back-stack entry into a
 * typed route with toRoute and renders fragment.RouteOneScreen with the held NavHostController. It
 * ignores the animation scope and the incoming changed flags and passes 0 instead.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController

internal class CalnoLorRouteComposableOne(
    private val fragment: CalnoLorFragment,
    private val navController: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        this.fragment.RouteOneScreen(
            this.navController,
            entry.toRoute(),
            composer,
            0
        )
    }
}
