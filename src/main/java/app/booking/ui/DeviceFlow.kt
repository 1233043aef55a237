package app.booking.ui

import app.booking.BookingRepository
import com.jalletia.one.facility.model.SmartDeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * The state of one smart device, as the repository's observeQrStatus follows it for a device id
 * (Init, then the result of one refresh action).
 */
@Suppress("UNCHECKED_CAST")
fun BookingRepository.observeDevice(deviceId: String, scope: CoroutineScope, job: Job): StateFlow<SmartDeviceInfo?> =
    observeQrStatus(deviceId, scope, job) as StateFlow<SmartDeviceInfo?>
