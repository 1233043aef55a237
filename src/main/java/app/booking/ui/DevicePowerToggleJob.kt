package app.booking.ui

import app.callbacks2.ForwardingCallback
import com.jalletia.one.facility.constants.SmartDeviceStatus
import com.jalletia.one.facility.model.SmartDeviceCommandData
import kotlinx.coroutines.delay

/**
 * Toggles one smart device and routes the command result to a ForwardingCallback tied to the
 * owning fragment.
 */
class DevicePowerToggleJob(
    private val owner: SmartControlsLightFragment
) {
    suspend fun run() {
        delay(250)

        // Sends the opposite of the device's current state; anything other than ON is switched on
        val isOn = owner.device.dataObject?.deviceStatusObject == SmartDeviceStatus.ON
        val newStatus = if (isOn) SmartDeviceStatus.OFF else SmartDeviceStatus.ON

        val source = owner.viewModel.sendDeviceCommand(
            owner.device.deviceId,
            SmartDeviceCommandData(newStatus.stringValue)
        )

        val handler = ForwardingCallback(owner, 2)
        val observer = SmartControlsLightFragment.FunctionObserver(handler)
        // The command is sent even without a view; its result is observed only if a view lifecycle
        // exists at this point.
        val lifecycleOwner = owner.viewLifecycleOwnerLiveData.value
        if (lifecycleOwner != null) {
            source.observe(lifecycleOwner, observer)
        }
    }
}
