package com.jalletia.one.view.fragment.community.events

import androidx.navigation.e_2
import com.jalletia.one.compose.components.AlertDialogAction
import x6.n0_2

class DismissAlertAction(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: n0_2,
) : Function1<AlertDialogAction, Unit> {
    override fun invoke(p1: AlertDialogAction) {
        // The error is cleared first, so the alert closes whatever the navigation result.
        fragment.updateErrorMessage(null)
        val navigationSucceeded = e_2.p(navController, EventDetailsScreenRoute)
        // The screen is left only when the call returns false and shouldExitOnError is set.
        if (!navigationSucceeded && fragment.shouldExitOnError) fragment.mainActivity()?.navigateBack(null)
    }
}
