/*
 * Draws only the fragment's ApplicationDetails with the captured nav controller; it ignores the
 * scope, composer and back stack entry, so this route reads no arguments.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import animation.ComposableScope
import navigation.NavController

class CalnoLorComposableRoute(
    val fragment: CalnoLorFragment,
    val navState: NavController,
) : Function4<ComposableScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        p1: ComposableScope,
        p2: NavBackStackEntry,
        p3: Composer?,
        p4: Int,
    ) {
        fragment.ApplicationDetails(navState)
    }
}
