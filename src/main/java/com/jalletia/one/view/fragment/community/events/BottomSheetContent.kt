/*
 * Serves as the composable body of a navigation destination inside a column scope. It rebuilds a
 * typed EventQuestionnaireSheetRoute from the back-stack entry's bundle and hands it, with the nav
 * controller and composer, to the fragment's EventQuestionnaireSheet.
 */
package com.jalletia.one.view.fragment.community.events

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import navargs.NavArgsDecoder
import androidx.navigation.NavHostController

class BottomSheetContent(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavHostController,
) : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p0: ColumnScope,
        p1: NavBackStackEntry,
        p2: Composer,
        p3: Int
    ) {
        // A missing bundle becomes an empty one, so decoding still runs and sees no stored values.
        val arguments = p1.arguments ?: Bundle()
        // The destination's declared argument types are passed with the bundle so the decoder can
        // read each key by its registered type.
        val argumentTypes = p1.destination.arguments.mapValues { it.value.type }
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
