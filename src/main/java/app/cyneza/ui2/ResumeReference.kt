/*
 * Requests a QR code from the fragment, then sends a log event.
 */
package app.cyneza.ui2

import app.connection.MiscLogSupplier

internal class ResumeReference(
    private val receiver: MobileAccessFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.requestQrCode()
        receiver.eventChannel.send(MiscLogSupplier(3))
    }
}
