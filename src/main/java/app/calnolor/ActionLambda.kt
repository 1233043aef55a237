/*
 * A callback taking one argument whose behaviour kind fixes at construction: kind 0 sets a boolean
 * Compose state to false and ignores the input, and every other kind passes the input string to a
 * QrScanner.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import qrscan.QrScanner

// Holds two callbacks; kind selects which one runs
class ActionLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // On error, reset the flag
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Boolean>
                state.value = false
            }
            else -> {
                val qrScanner = target as QrScanner
                val qr = input as String
                // The casts throw if target or input has a different type. Because launch is
                // called on qrScanner, it is a coroutine scope, and onQrScanned runs in a
                // coroutine there.
                qrScanner.launch { qrScanner.onQrScanned(qr) }
            }
        }
    }
}
