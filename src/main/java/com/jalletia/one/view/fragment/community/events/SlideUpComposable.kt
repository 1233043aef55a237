/*
 * Lets SlideUpComposable serve as a route's content by calling the fragment's SlideUpContent with
 * the held NavHostController.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * 自下而上滑入路由的Composable
 */
class SlideUpComposable(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Only the Composer is forwarded; 0 replaces the incoming changed value, and the scope and
        // entry go unused.
        fragment.SlideUpContent(navController, composer, 0)
    }
}
