/*
 * Holds a navigation enter-transition lambda that returns BottomToTopTransition.noEnterTransition
 * for its scope, leaving the animation choice to that helper.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

val SlotsRouteComposable: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    BottomToTopTransition.noEnterTransition(this)
}
