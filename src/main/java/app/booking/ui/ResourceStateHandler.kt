package app.booking.ui

import androidx.lifecycle.Observer
import app.cyneza.ui2.MainActivityNavigator
import app.ui.list.SmartDeviceAdapter
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.model.SmartDevice

/**
 * Follows the command sent for the device at [position]: its row shows the loader meanwhile; a
 * success shows the new state, a failure the state it had before ([wasOn]).
 */
class ResourceStateHandler(
    private val fragment: BookingDetailsFragment,
    private val adapter: SmartDeviceAdapter,
    private val position: Int,
    private val wasOn: Boolean
) : Observer<Resource<SmartDevice>> {
    override fun onChanged(value: Resource<SmartDevice>) {
        when (value.status) {
            Status.LOADING -> adapter.setLoading(position, true)
            Status.SUCCESS -> {
                adapter.setLoading(position, false)
                adapter.setOverrideStatus(position, !wasOn)
            }
            Status.ERROR -> fragment.getMainActivity()?.handleResourceError(value) {
                SlotSelectFailure(adapter, position, wasOn, fragment, value).invoke()
            }
            Status.CONNECTION_FAILURE -> {
                adapter.setLoading(position, false)
                adapter.setOverrideStatus(position, wasOn)
                fragment.getMainActivity()?.let { MainActivityNavigator.showConnectionFailure(it) }
            }
        }
    }
}
