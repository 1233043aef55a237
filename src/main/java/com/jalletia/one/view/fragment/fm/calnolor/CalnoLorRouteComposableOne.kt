package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.j_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import h1.s_2
import x6.n0_2

/**
 * Destination content: toRoute decodes the back-stack entry's arguments, which are then passed
 * with the controller to RouteOneScreen.
 */
internal class CalnoLorRouteComposableOne(
    private val fragment: CalnoLorFragment,
    private val navController: n0_2
) : Function4<s_2, NavBackStackEntry, j_2, Int, Unit> {

    override fun invoke(scope: s_2, entry: NavBackStackEntry, composer: j_2, changed: Int) {
        this.fragment.RouteOneScreen(
            this.navController,
            entry.toRoute(),
            composer,
            0
        )
    }
}
