package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

/** Destination content that decodes [TncScreenRoute] from the back stack entry and shows it. */
fun composableRouteContent(
  fragment: CommunityEventDetailsFragment,
  event: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  val navRoute = it.toRoute<TncScreenRoute>()
  fragment.TncScreen(event, navRoute)
}
