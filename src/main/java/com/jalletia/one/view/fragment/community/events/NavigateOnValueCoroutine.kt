package com.jalletia.one.view.fragment.community.events

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState

/**
 * Navigates to the server error dialog when a pending route value is set.
 */
class NavigateOnValueCoroutine(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A null route means nothing is pending, and no call is made.
        val route = (fragment.pendingRoute as MutableState<Any?>).value as String?
        if (route != null) {
            // The route value is not cleared here.
            navController.navigate(ServerErrorDialogRoute(route))
        }
    }
}
