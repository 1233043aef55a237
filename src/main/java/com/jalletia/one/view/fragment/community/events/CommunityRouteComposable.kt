/*
 * Holds a navigation exit-transition lambda that passes its transition scope to
 * BottomToTopTransition.exitTransition and returns the result.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

val CommunityRouteComposable: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    BottomToTopTransition.exitTransition(this)
}
