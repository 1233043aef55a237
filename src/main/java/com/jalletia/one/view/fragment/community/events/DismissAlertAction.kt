/*
 * Dismisses the error alert by clearing the fragment's error message and popping back to
 * EventDetailsScreenRoute. If that pop fails and shouldExitOnError is set, the main activity
 * navigates back instead.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.navigation.NavHostController
import com.jalletia.one.compose.components.AlertDialogAction

class DismissAlertAction(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavHostController,
) : Function1<AlertDialogAction, Unit> {
    override fun invoke(p1: AlertDialogAction) {
        fragment.updateErrorMessage(null)
        // With inclusive false the details entry itself stays on the stack; the call returns false
        // when no such entry exists.
        val navigationSucceeded = navController.popBackStack(EventDetailsScreenRoute, false)
        if (!navigationSucceeded && fragment.shouldExitOnError) fragment.getMainActivity()?.navigateBack(null)
    }
}
