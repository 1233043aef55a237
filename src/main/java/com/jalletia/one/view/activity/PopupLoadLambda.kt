/*
 * When popups are enabled, this starts the popup load once per activity. It checks and sets the
 * activity's popupLoadStarted flag and logs the request. It then launches LoadPopupsTask on the
 * popup view model's IO dispatcher with a fresh LiveData. It observes that LiveData, so each
 * emitted Resource goes to StartTimeMillisEvent with a PollsLoadHandler built from the given date
 * and Compose states.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.one.popup.model.PopupInfo
import kotlinx.coroutines.launch
import app.messages.PopupListLoader as LoadPopupsTask
import java.util.Date
import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.PopupMessageSupplier as PopupRequestLog
import com.jalletia.one.view.activity.ResourceStatusHandler3 as StartTimeMillisEvent

class PopupLoadLambda(
    private val showPopups: Boolean,
    private val activity: MainActivity,
    private val date: Date,
    private val popupsState: MutableState<List<PopupInfo>>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (showPopups) {
            val popupHandler = PollsLoadHandler(
                activity,
                date,
                popupsState,
                loadingState
            )
            // The flag is set before launching, so a second invocation starts neither a duplicate
            // request nor a second observer.
            if (!activity.popupLoadStarted) {
                activity.popupLoadStarted = true
                // load active popups
                val popupViewModel = activity.popupViewModel
                // A missing landlord id falls back to 0.
                val landlordId = activity.configViewModel
                    .repository
                    .getConfig()
                    .currentLandlordId ?: 0L
                val loggedIn = false
                popupViewModel.logger.log(PopupRequestLog(1))
                // The key joins user, landlord and login flag; for example, user 42 and landlord 0
                // give "42-0-false".
                val cacheKey = "${popupViewModel.session.getUserId()}-$landlordId-$loggedIn"
                val popupLoadLiveData = MutableLiveData<Resource<List<PopupInfo>>>()
                popupViewModel.viewModelScope.launch(
                    popupViewModel.dispatchers.io(),
                    block = LoadPopupsTask(landlordId, popupLoadLiveData, popupViewModel, cacheKey)
                )
                popupLoadLiveData.observe(
                    activity,
                    FunctionObserver<Any?> { StartTimeMillisEvent(activity, popupHandler).invoke(it) }
                )
            }
        }
    }
}
