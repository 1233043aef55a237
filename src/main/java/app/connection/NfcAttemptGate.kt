/*
 * Allows an NFC attempt only while the device is unlocked. It reads the lock state from
 * KeyguardManager and logs it on each call.
 */
package app.connection

import android.app.KeyguardManager
import android.content.Context
import rx.EventChannel
import rx.LazyFactory
import nfc.NfcCapability

class NfcAttemptGate(val context: Context) : NfcCapability {
    val stateLog: EventChannel = LazyFactory.create {}
    override fun attemptNfc(): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val isLocked = keyguardManager.isDeviceLocked
        stateLog.debug { ">>>>>Screen Locked: $isLocked" }
        return !isLocked
    }
}
