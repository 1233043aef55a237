/*
 * Supplies a navigation enter transition as a function object: each call hands the transition
 * scope to BottomToTopTransition.enterTransition and returns its result unchanged.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

data object FirstRouteBuilder : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return BottomToTopTransition.enterTransition(scope)
    }
}
