/*
 * Resume check that always emits a tick message, then acts only while the fragment is at least
 * RESUMED. Online, it requests a new QR code; offline, it falls back to observing the existing QR
 * state. Each branch sends its own log message.
 */
package app.cyneza.ui2

import androidx.lifecycle.Lifecycle
import app.flow.lazy.BusyLogMessage
import app.flow.lazy.RefreshLogMessage
import app.flow.lazy.TickLogMessage
import app.util.NetworkMonitor

class OnResumeCheckLambda(private val fragment: MobileAccessFragment) :
    suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        fragment.eventChannel.send(TickLogMessage(2))
        if (fragment.lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )
        ) {
            if (NetworkMonitor.hasInternetConnection(fragment.requireContext())) {
                fragment.requestQrCode()
                fragment.eventChannel.send(RefreshLogMessage(1))
            } else {
                fragment.observeQrState()
                fragment.eventChannel.send(BusyLogMessage(2))
            }
        }
    }
}
