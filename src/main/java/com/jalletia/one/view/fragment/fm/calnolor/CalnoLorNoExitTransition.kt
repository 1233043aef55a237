/*
 * Supplies the "no exit" navigation transition as a function object that passes its scope straight
 * to BottomToTopTransition.noExitTransition, with an exact Java return type.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

object CalnoLorNoExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        BottomToTopTransition.noExitTransition(scope)
}
