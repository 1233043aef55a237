/*
 * Registers a lifecycle-bound observer on the main view model's accountState. Each value goes
 * through ProfileObserverCallback, imported here as ResourceObserverAction with kind 0, to one
 * ProfileCheckAction built from the three constructor collaborators.
 */
package com.jalletia.one.view.activity

import androidx.lifecycle.Observer
import com.jalletia.one.view.activity.ProfileObserverCallback as ResourceObserverAction

// Observes the main view model's live data and hands each value to a ProfileCheckAction.
class ViewModelObserverCoroutine(
    val activity: MainActivity,
    val progressSource: InitialPopupCheckAction,
    val navigationTarget: OpcOrderLogMessage,
    val resultSource: ResultCallback
) {

    fun run() {
        val profileCheck = ProfileCheckAction(progressSource, activity, navigationTarget, resultSource)
        val liveData = activity.mainViewModel.accountState
        val observerAction = ResourceObserverAction(0, activity, profileCheck)
        // Each call of run adds a separate observer, so calling it twice delivers every value
        // twice. LiveData removes the observer once the activity is destroyed.
        liveData.observe(activity, Observer(observerAction))
    }

}
