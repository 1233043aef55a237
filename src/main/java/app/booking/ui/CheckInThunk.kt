package app.booking.ui

import kotlinx.coroutines.coroutineScope

/** Checks in with a scanned code on the booking details page, as its invite scanner does (CheckInSuspend). */
suspend fun checkInThunk(viewModel: BookingDetailsFragment, qrCode: String) {
    coroutineScope { CheckInSuspend(viewModel, qrCode).invoke(this) }
}
