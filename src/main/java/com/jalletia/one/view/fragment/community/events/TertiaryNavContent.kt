/*
 * Supplies a navigation destination's enter transition by delegating to
 * BottomToTopTransition.enterTransition with the given scope; the stateless object can be passed
 * wherever this lambda type is expected.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.ui3.BottomToTopTransition

object TertiaryNavContent : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(animatedContentScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = BottomToTopTransition.enterTransition(animatedContentScope)
}
