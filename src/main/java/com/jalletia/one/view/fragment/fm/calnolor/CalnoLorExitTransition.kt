/*
 * Supplies a navigation exit transition as a function object that passes the given scope straight
 * to BottomToTopTransition.exitTransition; the wildcard suppression keeps its Java return type
 * exact.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

object CalnoLorExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        BottomToTopTransition.exitTransition(scope)
}
