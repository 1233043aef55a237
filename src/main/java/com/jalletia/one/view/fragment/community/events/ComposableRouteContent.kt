package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

/** Destination content that decodes [TncScreenRoute] from the back stack entry and shows it. */
fun composableRouteContent(
  fragment: CommunityEventDetailsFragment,
  event: x6.n0_2,
): @Composable h1.s_2.(NavBackStackEntry) -> Unit = {
  val navRoute = it.toRoute<TncScreenRoute>()
  fragment.TncScreen(event, navRoute)
}
