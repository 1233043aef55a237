package com.jalletia.one.view.fragment.community.events

import kotlinx.coroutines.CoroutineScope
import navigation.NavigationController

/**
 * Navigates to the server error dialog when a pending route value is set.
 */
class NavigateOnValueCoroutine(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavigationController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A null route means nothing is pending, and no call is made.
        val route = (fragment.pendingRoute as androidx.compose.runtime.k3_2).value as String?
        if (route != null) {
            // The route value is not cleared here.
            androidx.navigation.e_2.n(navController, ServerErrorDialogRoute(route))
        }
    }
}
