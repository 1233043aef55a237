package app.booking.ui

import com.google.android.material.slider.Slider
import com.jalletia.one.facility.model.SmartDeviceCommandData
import app.callbacks2.ForwardingCallback

/**
 * A slider touch event listener to control the lights.
 *
 * Sends the slider value as a command to the smart device once the user releases the slider.
 */
class DeviceSliderTouchListener(private val controller: SmartControlsLightFragment) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        // Stays true for the whole drag and is cleared only after the release command is sent.
        controller.pendingRefresh = true
    }

    override fun onStopTrackingTouch(slider: Slider) {
        // The command is sent once, on release, with the slider value truncated to Int; a missing
        // status string is sent as empty.
        val commandResult = controller.viewModel.sendDeviceCommand(
            controller.device.deviceId,
            SmartDeviceCommandData(
                controller.device.dataObject?.deviceStatusObject?.stringValue ?: "",
                slider.value.toInt()
            )
        )
        val owner = controller.viewLifecycleOwnerLiveData.value
        // Observing needs a live view lifecycle; if the view is gone, the result is not observed.
        if (owner != null) {
            commandResult.observe(owner, ForwardingCallback(controller, 2))
        }

        controller.pendingRefresh = false
    }
}
