/*
 * Starts a season cancellation for an id and request, then hands the result to
 * CancelApplicationObserver while the fragment's view is alive.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.one.obtavo.model.SpCancelRequest
import app.obtavo.coroutines.loadSeasonCancel
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import kotlinx.coroutines.launch
import androidx.navigation.NavController

internal class SpCancelRequestHandler(
    private val fragment: CalnoLorFragment,
    private val navController: NavController
) :
    Function2<Long, SpCancelRequest, Unit> {
    override fun invoke(id: Long, request: SpCancelRequest) {
        // isLoadingApplications guards against re-entry. While it is set, calls return without a
        // request, and this method never clears it.
        if (fragment.isLoadingApplications) {
            return
        }
        fragment.isLoadingApplications = true
        val obtaVoViewModel = fragment.obtaVoViewModel
        // The LiveData is typed Any? for the generic ObserverAdapter. The cast below only matches
        // loadSeasonCancel's signature, and each result is cast back to Resource<*> before
        // CancelApplicationObserver gets it.
        val mutableLiveData = MutableLiveData<Any?>()
        obtaVoViewModel.viewModelScope.launch(
            context = obtaVoViewModel.dispatchers.io,
        ) {
            @Suppress("UNCHECKED_CAST")
            loadSeasonCancel(mutableLiveData as MutableLiveData<Resource<CalnoLorInfo2>>, obtaVoViewModel, id, request)
        }
        val cancelApplicationObserver =
            CancelApplicationObserver(fragment, navController)
        val observerAdapter = ObserverAdapter { cancelApplicationObserver(it as Resource<*>) }
        // Without a current view owner, the cancellation still runs but its result is not
        // observed.
        val value = fragment.viewLifecycleOwnerLiveData.value
        if (value != null) {
            mutableLiveData.observe(value, observerAdapter)
        }
    }
}
