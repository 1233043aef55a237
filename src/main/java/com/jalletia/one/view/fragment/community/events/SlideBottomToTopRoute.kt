package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as ComposableScope

/**
 * Destination content that ignores the scope and back-stack entry and renders SlideUpScreen with
 * the stored controller.
 */
internal class SlideBottomToTopRoute(
    private val fragment: CommunityEventDetailsFragment,
    private val route: NavHostController,
) : @Composable (ComposableScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: ComposableScope, entry: NavBackStackEntry) =
        fragment.SlideUpScreen(route)
}
