/*
 * Composable content for the upload screenshot destination. It rebuilds the typed
 * UploadScreenshotRoute from the back stack entry's argument bundle and the destination's declared
 * argument types, then renders the fragment's VehicleChangeContent with the controller and that
 * route. The animated scope is not used.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments

class ComposableRouteLambda : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    val fragment: CalnoLorFragment
    val navController: NavHostController

    override fun invoke(composableScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // A missing arguments bundle is replaced by an empty Bundle, so decoding still runs when
        // the entry carries no arguments.
        val composableArgs0: Bundle = navBackStackEntry.arguments ?: Bundle()
        // Maps each declared argument name to its type for decodeArguments.
        val args = navBackStackEntry.destination.arguments.toMap().mapValues { (_, v) -> v.type }
        val upload_screenshot_route = UploadScreenshotRoute.serializer().decodeArguments(composableArgs0, args) as UploadScreenshotRoute
        // Passes 0 as the changed flags instead of forwarding the caller's changed value.
        fragment.VehicleChangeContent(navController, upload_screenshot_route, composer, 0)
    }

    constructor(fragment: CalnoLorFragment, navController: NavHostController) {
        this.fragment = fragment
        this.navController = navController
    }
}
