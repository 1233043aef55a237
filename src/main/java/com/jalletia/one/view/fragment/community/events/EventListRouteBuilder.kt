/*
 * Supplies a navigation exit transition as a function object: each call hands the transition scope
 * to BottomToTopTransition.noExitTransition and returns its result unchanged.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

data object EventListRouteBuilder : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return BottomToTopTransition.noExitTransition(scope)
    }
}
