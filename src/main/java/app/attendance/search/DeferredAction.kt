package app.attendance.search

import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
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
                val facilityViewModel = fragment.viewModel.value as FacilityViewModel
                val deviceId = fragment.device.deviceId
                val refreshResult = MutableLiveData<Any?>()
                facilityViewModel.viewModelScope.launch(
                    facilityViewModel.dispatchers.io(),
                    block = SmartDeviceRefreshCoroutine(refreshResult, facilityViewModel, deviceId, null),
                )
                val observer = Observer(StateOrResourceHandler(fragment, 1))
                val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value
                if (lifecycleOwner != null) {
                    refreshResult.observe(lifecycleOwner, observer)
                }
                return Unit
            }
        }
    }
}
