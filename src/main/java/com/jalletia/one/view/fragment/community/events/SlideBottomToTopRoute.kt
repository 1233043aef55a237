/*
 * Serves as a navigation destination body. It ignores its animation scope and back stack entry and
 * renders the fragment's SlideUpScreen with the held navigation controller.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

internal class SlideBottomToTopRoute(
    private val fragment: CommunityEventDetailsFragment,
    private val route: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        fragment.SlideUpScreen(route)
}
