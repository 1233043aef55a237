/*
 * Observes the repository flow for the fragment's current device id, bound to the view model scope
 * and the given job, and suspends while collecting it.
 */
package app.booking.ui

import activities.LogMessageFunction0
import androidx.lifecycle.viewModelScope
import app.html.UrlSpanMessage
import app.ui.screens.DeviceLogCallback
import app.ui.screens.LocationLogCallback
import com.jalletia.one.facility.model.SmartDeviceInfo
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.flow.collectLatest

suspend fun SmartControlsLightFragment.collectSmartDevice(
    scope: CompletableJob
) {
    pendingActions.send(LogMessageFunction0(3))

    val deviceFlow = viewModel.repository.observeDevice(
        device.deviceId,
        viewModel.viewModelScope,
        scope
    )

    pendingActions.send(UrlSpanMessage(deviceFlow, 2))

    // collectLatest cancels handling of an older result when a newer one arrives; a Success
    // replaces device and redraws controls only while pendingRefresh is false.
    deviceFlow.collectLatest { result ->
        pendingActions.send(DeviceLogCallback(result, 2))
        pendingActions.send(LocationLogCallback(this@collectSmartDevice, 2))

        if (!pendingRefresh && result is SmartDeviceInfo.Success) {
            device = result.device
            updateControls(false)
        }
    }
}
