package app.booking.ui

import kotlinx.coroutines.CoroutineScope
import ui.binding.BookingFormBinding

/**
 * Runs after FacilityDetailsResultListener has filled the times from the picked slots: the ready flags
 * are cleared and the form is checked again.
 */
fun ViewUpdater(binding: BookingFormBinding, host: BookingCreationFragment): suspend CoroutineScope.() -> Unit = {
    host.fromTimeReady = false
    host.toTimeReady = false
    host.selectionReady = false
    host.validateInputs()
    host.updateFacilityEnabled()
}
