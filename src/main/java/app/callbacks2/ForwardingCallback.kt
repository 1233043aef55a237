/*
 * Acts on one payload by kind, whether called directly or as a LiveData Observer. Kind 0 clears
 * the venue error on an EventEditorFragment. Kind 1 calls observeBroadcast(false) on an
 * EmergencyBroadcastFragment when a tab location arrives. Any other kind hands a SmartDevice
 * resource to a SmartControlsLightFragment.
 */
package app.callbacks2

import androidx.lifecycle.Observer
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.SmartDevice
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation
import app.attendance.search.EmergencyBroadcastFragment
import app.booking.ui.SmartControlsLightFragment

class ForwardingCallback(
    val target: BaseFragment,
    val kind: Int
) : (Any?) -> Any?, Observer<Any?> {

    /** As an Observer of a device command's result (DeviceSliderTouchListener, kind 2), it handles each value as invoke does. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    /**
     * Because onChanged calls invoke, observed values and direct calls take the same path. A
     * target or payload of the wrong type throws ClassCastException.
     */
    override fun invoke(payload: Any?): Any? = when (kind) {
        0 -> {
            val f = target as EventEditorFragment
            payload as String
            f.updateValidation(showVenueError = false)
            Unit
        }
        1 -> {
            val f = target as EmergencyBroadcastFragment
            payload as EbTabLocation
            f.observeBroadcast(false)
            Unit
        }
        else -> {
            val f = target as SmartControlsLightFragment
            val resource = payload as Resource<SmartDevice>
            f.applyDeviceResource(resource)
            Unit
        }
    }
}
