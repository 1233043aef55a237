/*
 * Decodes a TerminateApplicationScreenRoute from the back stack entry's arguments and passes it,
 * with the captured nav controller, to the fragment's OptionCard. The scope, composer and
 * change-flag parameters are not used.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import animation.ComposableScope
import navargs.NavArgsDecoder
import navigation.NavController

class CalnoLorArgsRoute(
    val fragment: CalnoLorFragment,
    val navState: NavController,
) : Function4<ComposableScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        p1: ComposableScope,
        p2: NavBackStackEntry,
        p3: Composer?,
        p4: Int,
    ) {
        // A missing bundle is replaced by an empty one, so decoding still runs.
        val arguments = p2.arguments ?: Bundle()
        // Maps each declared argument name to its nav type so the decoder can read each bundle
        // value by its type.
        val argumentMap =
            p2.destination.arguments.map { argument ->
                argument.key to argument.value.type
            }.toMap()
        fragment.OptionCard(
            navState,
            NavArgsDecoder.decode(
                TerminateApplicationScreenRoute.serializer(),
                arguments,
                argumentMap,
            ),
        )
    }
}
