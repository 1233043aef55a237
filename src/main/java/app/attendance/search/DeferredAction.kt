/*
 * Defers one of two actions until invoked, chosen by kind. Kind 0 treats the target as a resource
 * and returns a log line holding its data. Any other kind treats the target as the lights
 * fragment, launches a device refresh in the view model's scope on its IO dispatcher, and returns
 * Unit.
 */
package app.attendance.search

import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.SmartDevice
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.facility.viewmodel.SmartDeviceRefreshCoroutine
import com.jalletia.one.view.fragment.community.events.StateOrResourceHandler
import app.booking.ui.SmartControlsLightFragment
import kotlinx.coroutines.launch

class DeferredAction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return "updateStaffListCount: count = " + (target as Resource<*>).data
            else -> {
                // Starts a device refresh and observes its result while the view is alive.
                val fragment = target as SmartControlsLightFragment
                val facilityViewModel: FacilityViewModel = fragment.viewModel
                val deviceId = fragment.device.deviceId
                // Each call makes its own LiveData; the coroutine posts into it and the observer
                // below reads from it.
                val refreshResult = MutableLiveData<Resource<SmartDevice>>()
                facilityViewModel.viewModelScope.launch(facilityViewModel.dispatchers.io()) {
                    facilityViewModel.SmartDeviceRefreshCoroutine(refreshResult, deviceId)
                }
                val handler = StateOrResourceHandler(fragment, 1)
                val observer = Observer<Resource<SmartDevice>> { handler(it) }
                val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value
                // Without a view lifecycle owner, the refresh still runs but nothing observes its
                // result.
                if (lifecycleOwner != null) {
                    refreshResult.observe(lifecycleOwner, observer)
                }
                return Unit
            }
        }
    }
}
