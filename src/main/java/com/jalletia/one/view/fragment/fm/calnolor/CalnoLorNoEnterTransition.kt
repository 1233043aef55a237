/*
 * Supplies the "no enter" navigation transition as a function object that passes its scope
 * straight to BottomToTopTransition.noEnterTransition, with an exact Java return type.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

object CalnoLorNoEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = BottomToTopTransition.noEnterTransition(scope)
}
