/*
 * Runs the initial popup check, then starts the popup flow, either right away for guests or after
 * the user profile loads. The flow is an EventViewModel2 built from the popup and polling actions.
 * For signed-in users, a profile load job fills a new LiveData on the IO dispatcher, and an
 * observer tied to the activity hands control to the flow through ProfileObserverCallback.
 */
package com.jalletia.one.view.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import profiledata.ProfileLoadJob
import app.session.UserPrefs

internal class ProfileCheckAction(
    private val fetchAction: InitialPopupCheckAction,
    private val activity: MainActivity,
    private val popupAction: PopupAction,
    private val pollingAction: PollingAction
) : () -> Unit {
    override fun invoke() {
        // Runs first, so the dialog flags are set before either path below starts the flow.
        fetchAction()
        val runCheckPopupFlow = EventViewModel2(popupAction, pollingAction, activity)
        val prefs = activity.getSharedPrefs()
        if (UserPrefs.isGuestMode(prefs)) {
            activity.actionQueue.debug(GuestModeLogSupplier(0))
            runCheckPopupFlow()
        } else {
            val model = activity.userProfileViewModel
            // Each call creates a new LiveData, and the observer below follows the activity's
            // lifecycle.
            val profileData = MutableLiveData<Any?>()
            model.viewModelScope.launch(model.dispatchers.io(), block = ProfileLoadJob(profileData, model))
            profileData.observe(
                activity,
                FunctionObserver(ProfileObserverCallback(0, activity, runCheckPopupFlow))
            )
        }
    }
}
