/*
 * Hosts the event navigation graph in Compose. The start route follows the fragment's detailsType,
 * and one EventNavGraphBuilder is kept in the composer's remembered slot and rebuilt only when the
 * fragment or controller changes.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

class EventDetailsContent(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavHostController,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip recomposition when nothing changed
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The when must cover every DetailsType value, so a new value needs its own start
            // route here.
            val startDestination =
                when (fragment.detailsType) {
                    CommunityEventDetailsFragment.DetailsType.EVENT -> EventDetailsScreenRoute
                    CommunityEventDetailsFragment.DetailsType.SESSION -> SessionDetailsScreenRoute
                    CommunityEventDetailsFragment.DetailsType.UNAVAILABLE -> UnavailableEventScreenRoute
                }
            // Reuse the graph builder unless the fragment or controller changed
            val invalid = p1.changed(fragment) or p1.changed(navController)
            var graphBuilder = p1.rememberedValue()
            // Composer.Empty means nothing is remembered yet, as on the first composition, so a
            // builder is created even when neither input reports a change.
            if (invalid || graphBuilder === Composer.Empty) {
                graphBuilder = EventNavGraphBuilder(fragment, navController)
                p1.updateRememberedValue(graphBuilder)
            }
            hd.s2_2.a(
                navController, startDestination, null, null, null, null, null, null, null,
                graphBuilder as EventNavGraphBuilder, p1, 0, 2044,
            )
        }
    }
}
