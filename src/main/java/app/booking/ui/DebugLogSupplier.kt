/*
 * Builds a debug message only when invoked. Kind 0 describes the payment fragment's
 * bookingDetails, and any other kind prints target as the QR image.
 */
package app.booking.ui

class DebugLogSupplier(
    private val target: Any?,
    private val kind: Int,
) : Function0<String> {
    override fun invoke(): String = when (kind) {
        0 -> "downloadFile: bookingDetails = ${(target as BookingPaymentDetailsFragment).bookingDetails}"
        else -> "QrDisplay: qrImage = $target"
    }
}
