/*
 * Holds a navigation exit-transition lambda that returns BottomToTopTransition.noExitTransition
 * for its scope, leaving the animation choice to that helper.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

val PhotoGalleryRouteComposable: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    BottomToTopTransition.noExitTransition(this)
}
