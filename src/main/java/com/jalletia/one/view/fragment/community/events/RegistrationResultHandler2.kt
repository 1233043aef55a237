/*
 * Routes a registration step's outcome: SUCCESS forwards the fragment, event id, open flag,
 * registration type, onDone and the received questionnaire to
 * CommunityEventDetailsFragment.proceedWithRegistration, while ERROR ends the flow.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.common.model.Status
import com.jalletia.one.polling.model.Questionnaire

class RegistrationResultHandler2(
    val fragment: CommunityEventDetailsFragment,
    val onDone: (Any?) -> Unit,
    val eventId: Long?,
    val isOpen: Boolean,
    val registrationType: CommunityEventDetailsFragment.RegistrationType,
) : (Status, Questionnaire?, String?) -> Unit {
    override fun invoke(
        status: Status,
        questionnaire: Questionnaire?,
        message: String?,
    ) {
        when (status) {
            Status.SUCCESS -> CommunityEventDetailsFragment.proceedWithRegistration(
                fragment,
                eventId,
                isOpen,
                registrationType,
                onDone,
                questionnaire,
            )

            Status.ERROR -> {
                // A null or blank message is passed on as null, for example "  " becomes null;
                // onDone(null) then reports completion, and statuses other than SUCCESS and ERROR
                // do nothing.
                fragment.showErrorMessage(message?.takeIf { it.isNotBlank() })
                onDone(null)
            }

            else -> Unit
        }
    }
}
