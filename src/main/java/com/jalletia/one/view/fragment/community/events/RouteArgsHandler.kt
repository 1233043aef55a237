/*
 * Serves as a navigation destination body. It decodes PhotoGalleryRoute arguments from the back
 * stack entry and then renders the fragment's PhotoGalleryScreen with the held controller.
 */
package com.jalletia.one.view.fragment.community.events

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments
import androidx.compose.animation.AnimatedContentScope

internal class RouteArgsHandler(
    private val fragment: CommunityEventDetailsFragment,
    private val route: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // An entry without arguments is decoded from an empty Bundle.
        val bundle = entry.arguments ?: Bundle()
        // Maps each declared argument name to its NavType so decodeArguments knows how to read
        // each bundle value.
        val typeMap = entry.destination.arguments.toMap().mapValues { it.value.type }
        val args = PhotoGalleryRoute.serializer().decodeArguments(bundle, typeMap)
        fragment.PhotoGalleryScreen(route, args)
    }
}
