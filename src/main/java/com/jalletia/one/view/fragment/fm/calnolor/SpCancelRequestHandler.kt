package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.one.obtavo.model.SpCancelRequest
import app.obtavo.coroutines.SeasonCancelLoader
import kotlinx.coroutines.launch
import navigation.ScreenNavigator

internal class SpCancelRequestHandler(
    private val fragment: CalnoLorFragment,
    private val navController: ScreenNavigator
) :
    Function2<Long, SpCancelRequest, Unit> {
    override fun invoke(id: Long, request: SpCancelRequest) {
        // Calls made while a load is marked running are dropped.
        if (fragment.isLoadingApplications) {
            return
        }
        // Set before launching, so a second call during the request returns early.
        fragment.isLoadingApplications = true
        val obtaVoViewModel = fragment.obtaVoViewModel
        // Each request gets its own LiveData, so an earlier cancellation's result never reaches
        // this observer.
        val mutableLiveData = MutableLiveData<Any?>()
        obtaVoViewModel.viewModelScope.launch(
            context = obtaVoViewModel.dispatchers.io,
            block = SeasonCancelLoader(
                liveData = mutableLiveData,
                calnoLorViewModel = obtaVoViewModel,
                id = id,
                request = request
            )
        )
        val cancelApplicationObserver =
            CancelApplicationObserver(fragment, navController)
        val observerAdapter = ObserverAdapter(cancelApplicationObserver)
        // Without a view lifecycle owner the request still runs, but its result is never observed.
        val value = fragment.viewLifecycleOwnerLiveData.value
        if (value != null) {
            mutableLiveData.observe(value, observerAdapter)
        }
    }
}
