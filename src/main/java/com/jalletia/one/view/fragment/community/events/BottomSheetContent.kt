package com.jalletia.one.view.fragment.community.events

import android.os.Bundle
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import navargs.NavArgsDecoder
import x6.n0_2

class BottomSheetContent(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: n0_2,
) : Function4<v_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p0: v_2,
        p1: NavBackStackEntry,
        p2: Composer,
        p3: Int
    ) {
        // A missing argument bundle becomes an empty Bundle, so decoding still runs instead of
        // failing on null.
        val arguments = p1.arguments ?: Bundle()
        val argumentTypes = p1.destination.arguments.mapValues { it.value.type }
        // The route is rebuilt from the bundle using each argument type the destination declares.
        val route: EventQuestionnaireSheetRoute =
            NavArgsDecoder.decode(EventQuestionnaireSheetRoute.serializer(), arguments, argumentTypes)
        fragment.EventQuestionnaireSheet(
            navController,
            route,
            p2,
            0,
        )
    }
}
