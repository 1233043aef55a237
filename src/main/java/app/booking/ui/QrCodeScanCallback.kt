/*
 * For each scanned QR string, launches a check-in coroutine on the fragment's lifecycle, passing
 * null as its third argument.
 */
package app.booking.ui

import coroutines.launchOnLifecycle

class QrCodeScanCallback(private val fragment: BookingListFragment3) : (String) -> Unit {
    override fun invoke(qr: String) {
        launchOnLifecycle(
            fragment,
            coroutine = BookingListFragment3.CheckInCoroutine(
                fragment,
                qr,
                null
            )
        )
    }
}
