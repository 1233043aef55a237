/*
 * Stateless navigation transition lambda: it passes the back-stack AnimatedContentTransitionScope
 * straight to BottomToTopTransition.noEnterTransition and returns whatever that call yields, typed
 * as Any?.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.animation.AnimatedContentTransitionScope

import app.ui3.BottomToTopTransition
import androidx.navigation.NavBackStackEntry

internal object CalnoLorTopBarComposable : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(animScope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        return BottomToTopTransition.noEnterTransition(animScope)
    }
}
