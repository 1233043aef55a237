/*
 * Supplies a navigation destination's exit transition by delegating to
 * BottomToTopTransition.noExitTransition with the given scope; the object holds no state, so one
 * instance serves all calls.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

object EventDetailsNavContent : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(animatedContentScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = BottomToTopTransition.noExitTransition(animatedContentScope)
}
