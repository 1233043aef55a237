package com.jalletia.one.view.fragment.fm.calnolor

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import h1.s_2
import x6.n0_2
import z6.g_2

/**
 * This renders the terms route: it decodes TncScreenRoute from the back stack entry and calls
 * TermsContent.
 */
class SlideBottomToTopComposable : Function4<s_2, NavBackStackEntry, Composer, Int, Unit> {
    val fragment: CalnoLorFragment
    val navController: n0_2

    override fun invoke(composableScope: s_2, navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Null arguments become an empty Bundle so decoding still runs.
        val composableArgs0: Bundle = navBackStackEntry.arguments ?: Bundle()
        val args = navBackStackEntry.destination.arguments.toMap().mapValues { (_, v) -> v.type }
        val tnc_screen_route = g_2.a(
            TncScreenRoute.serializer(),
            composableArgs0, args
        ) as TncScreenRoute
        fragment.TermsContent(navController, tnc_screen_route, composer, 0)
    }

    constructor(fragment: CalnoLorFragment, navController: n0_2) {
        this.fragment = fragment
        this.navController = navController
    }
}
