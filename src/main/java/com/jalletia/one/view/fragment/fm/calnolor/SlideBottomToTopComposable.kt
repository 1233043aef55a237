/*
 * Composable content for the terms destination. It decodes the typed TncScreenRoute from the back
 * stack entry's argument bundle and the destination's declared argument types, then renders the
 * fragment's TermsContent with the controller and that route. The animated scope and changed flags
 * are not forwarded.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments

class SlideBottomToTopComposable : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    val fragment: CalnoLorFragment
    val navController: NavHostController

    override fun invoke(composableScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val composableArgs0: Bundle = navBackStackEntry.arguments ?: Bundle()
        // Maps each declared argument name to its NavType, which decodeArguments uses to read each
        // value from the bundle.
        val args = navBackStackEntry.destination.arguments.toMap().mapValues { (_, v) -> v.type }
        val tnc_screen_route = TncScreenRoute.serializer().decodeArguments(composableArgs0, args) as TncScreenRoute
        fragment.TermsContent(navController, tnc_screen_route, composer, 0)
    }

    constructor(fragment: CalnoLorFragment, navController: NavHostController) {
        this.fragment = fragment
        this.navController = navController
    }
}
