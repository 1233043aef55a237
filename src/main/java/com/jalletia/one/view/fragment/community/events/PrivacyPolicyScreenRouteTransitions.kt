/*
 * Each data object is a stateless function value that passes the navigation scope to one
 * BottomToTopTransition factory and returns that transition as is; being singletons, the same
 * instance serves every navigation.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

// The privacy-policy destination's four transitions, in the slot order of its siblings:
// enter slides up, exit stays, pop-enter stays, pop-exit slides down.
data object PrivacyPolicyScreenRouteEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = BottomToTopTransition.enterTransition(scope)
}

data object PrivacyPolicyScreenRouteExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Exit and pop-enter use the no-motion factories, so this screen does not move while another
     * covers or uncovers it.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = BottomToTopTransition.noExitTransition(scope)
}

data object PrivacyPolicyScreenRoutePopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = BottomToTopTransition.noEnterTransition(scope)
}

data object PrivacyPolicyScreenRoutePopExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Pop-exit uses the slide factory paired with enter, so going back reverses the entry.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = BottomToTopTransition.exitTransition(scope)
}
