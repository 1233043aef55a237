/*
 * Routes an observed value by branch: branch 0 treats it as the participation Resource of a
 * sign-up on a CommunityEventDetailsFragment, and any other branch treats it as a Boolean copied
 * into two MutableState flags. Target and callback are typed Any and cast per branch, so the
 * constructor arguments must match the chosen branch or a ClassCastException follows. In branch 0
 * the loading counter rises by one on LOADING and falls by one on SUCCESS and CONNECTION_FAILURE,
 * while ERROR leaves it to the activity's handler.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.polling.model.QuestionnaireResponse
import androidx.compose.runtime.MutableState
import app.cyneza.ui2.MainActivityNavigator
import res.StringResIds

class ResourceObserver2(
    private val branch: Int,
    private val target: Any,
    private val callback: Any
) : (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        when (branch) {
            // LOADING adds one to the loading counter and SUCCESS removes one here; ERROR defers
            // to the activity's handler with ErrorStateUpdater.
            0 -> {
                val fragment = target as CommunityEventDetailsFragment
                val onStatus = callback as StatusRefreshFunction
                val participationResource = resource as Resource<*>
                when (participationResource.status) {
                    Status.LOADING -> {
                        ScrollIndexHelper.applyIndexOffset(fragment.loadingCounter, 1, fragment)
                        onStatus.invoke(Status.LOADING)
                    }
                    Status.SUCCESS -> {
                        // Replaces the questionnaire response with a new one built only from the
                        // current office centre id in the config repository.
                        fragment.updateQuestionnaireResponse(
                            QuestionnaireResponse(fragment.configViewModel.repository.getConfig().currentOfficeCentreId)
                        )
                        // These resets run before onStatus gets SUCCESS, so its handler sees
                        // timeslot info NA, the sheet hidden and no pending questionnaire.
                        fragment.timeslotInfo = EventTimeslotInfo.NA
                        fragment.setRegistrationChanged(true)
                        fragment.setSheetVisible(false)
                        fragment.hasPendingQuestionnaire = false
                        onStatus.invoke(Status.SUCCESS)
                        // Null data or any participation status other than CONFIRMED or WAITLISTED
                        // shows no message.
                        val data = participationResource.data as EventTimeslotParticipationInfo?
                        when (data?.participationStatus) {
                            EventTimeslotParticipationInfo.ParticipationStatus.CONFIRMED ->
                                fragment.showMessage(fragment.getString(StringResIds.event_sign_up_has_been_confirmed))
                            EventTimeslotParticipationInfo.ParticipationStatus.WAITLISTED ->
                                fragment.showMessage(fragment.getString(StringResIds.session_is_full_you_have_been_added_to_the_waitlist))
                            else -> {}
                        }
                        fragment.isSigningUp = false
                        // Balances the increment made on LOADING, and only after any confirmation
                        // message has been shown.
                        ScrollIndexHelper.applyIndexOffset(fragment.loadingCounter, -1, fragment)
                    }
                    Status.ERROR -> {
                        // With no main activity attached, the error goes unhandled and isSigningUp
                        // and the loading counter are left unchanged here.
                        fragment.getMainActivity()?.handleError(
                            participationResource,
                            ErrorStateUpdater(fragment, onStatus, participationResource)
                        )
                    }
                    Status.CONNECTION_FAILURE -> {
                        onStatus.invoke(Status.CONNECTION_FAILURE)
                        fragment.isSigningUp = false
                        // Lowers the counter through setLoadingCount rather than applyIndexOffset;
                        // for example a count of 1 becomes 0.
                        fragment.setLoadingCount(fragment.loadingCounter.intValue - 1)
                        val activity = fragment.getMainActivity()
                        if (activity != null) {
                            // The no-connection screen appears only with an attached activity, but
                            // the status and counter are reset either way.
                            MainActivityNavigator.showNoConnection(activity)
                        }
                    }
                }
            }

            else -> {
                // Both states receive the same value, so one emission of true sets both flags
                // together.
                val isSessionFullState = target as MutableState<Boolean>
                val isSessionFullResponseState = callback as MutableState<Boolean>
                val isFull = resource as Boolean
                isSessionFullState.value = isFull
                isSessionFullResponseState.value = isFull
            }
        }
    }
}
