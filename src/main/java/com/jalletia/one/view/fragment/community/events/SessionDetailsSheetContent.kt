/*
 * Serves as the composable body of the timeslot details destination. It decodes a
 * TimeslotDetailsScreenRoute from the back-stack entry's bundle, using the destination's declared
 * argument types, and passes it with the nav controller to the fragment's TimeslotDetailsScreen.
 */
package com.jalletia.one.view.fragment.community.events

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import navargs.NavArgsDecoder
import androidx.navigation.NavHostController

class SessionDetailsSheetContent(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavHostController,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p0: NavBackStackEntry,
        p1: Composer,
        p2: Int
    ) {
        // A missing bundle becomes an empty one, so decoding runs with no stored values.
        val arguments = p0.arguments ?: Bundle()
        val argumentTypes = p0.destination.arguments.mapValues { it.value.type }
        val route: TimeslotDetailsScreenRoute =
            NavArgsDecoder.decode(TimeslotDetailsScreenRoute.serializer(), arguments, argumentTypes)
        // The composer is forwarded with 0 as the changed flags.
        fragment.TimeslotDetailsScreen(
            navController,
            route,
            p1,
            0,
        )
    }
}
