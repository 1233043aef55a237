/*
 * Takes a scanned QR code and launches a coroutine tied to the fragment's lifecycle, which logs
 * and then runs checkInThunk with that code.
 */
package app.booking.ui

import coroutine.launchOnLifecycle

class QrCodeScanHandler(
    private val viewModel: BookingDetailsFragment,
) : Function1<String, Unit> {
    override fun invoke(qrCode: String) {
        launchOnLifecycle(viewModel) {
            viewModel.eventBus.debug { "navigateToBookingDetailsWithQr: after launch" }
            checkInThunk(viewModel = viewModel, qrCode = qrCode)
        }
    }
}
