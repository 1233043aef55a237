/*
 * Supplies a navigation enter transition as a function object that passes the given scope straight
 * to BottomToTopTransition.enterTransition; the wildcard suppression keeps its Java return type
 * exact.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

object CalnoLorEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        BottomToTopTransition.enterTransition(scope)
}
