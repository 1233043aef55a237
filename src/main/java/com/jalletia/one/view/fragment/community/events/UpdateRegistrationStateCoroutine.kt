/*
 * Publishes a direct registration route on the fragment when a registration is pending, carrying
 * the route's registration type and whether the mobile number sheet triggered it.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class UpdateRegistrationStateCoroutine(
    private val fragment: CommunityEventDetailsFragment,
    private val route: EventQuestionnaireSheetRoute,
    private val registrationPending: MutableLongState,
    private val triggeredByMobileNumberSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Zero leaves the fragment's route unchanged, and any other value, negative included,
        // publishes a new route.
        if (registrationPending.longValue != 0L) {
            val direct = triggeredByMobileNumberSheet.value
            val regType = route.registrationType
            fragment.registrationRoute.value = DirectRegistrationRoute(direct, regType)
        }
    }
}
