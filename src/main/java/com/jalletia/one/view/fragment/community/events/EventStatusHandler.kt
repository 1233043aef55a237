/*
 * Applies the outcome of loading an event to the details fragment: success stores any non-null
 * event, and error either navigates to the unavailable-event screen or shows an error.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.common.model.Status
import com.jalletia.one.community.model.EventInfo
import androidx.navigation.NavHostController

/**
 * Applies a loaded event, leaving the screen when the event is unavailable.
 */
class EventStatusHandler(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavHostController
) : Function3<Status?, EventInfo?, String?, Unit> {
    override fun invoke(status: Status?, event: EventInfo?, message: String?) {
        if (status == Status.SUCCESS) {
            if (event != null) {
                fragment.eventInfo = event
            }
            // Tests the stored eventInfo, not the argument, so a null event on success checks the
            // event held before; only standalone screens leave for an unpublished event.
            if (fragment.isStandalone && fragment.eventInfo.status != "PUBLISHED") {
                navController.navigate(UnavailableEventScreenRoute)
            }
        } else {
            // LOADING and CONNECTION_FAILURE fall through with no effect.
            if (status == Status.ERROR) {
                if (fragment.isStandalone) {
                    navController.navigate(UnavailableEventScreenRoute)
                } else {
                    // A null or blank message, e.g. "  ", reaches showError as null.
                    val errorMessage = if (message != null) {
                        if (message.isBlank()) null else message
                    } else null
                    fragment.showError(errorMessage)
                }
            }
        }
    }
}
