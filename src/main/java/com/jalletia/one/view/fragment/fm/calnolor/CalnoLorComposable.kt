/*
 * Supplies a navigation exit animation by passing the back-stack transition scope to
 * BottomToTopTransition.exitTransition and returning its result.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import app.ui3.BottomToTopTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

object CalnoLorComposable : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        return BottomToTopTransition.exitTransition(p1)
    }
}
