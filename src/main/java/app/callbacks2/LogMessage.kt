package app.callbacks2

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.security.crypto.CipherTextWrapper

/**
 * Builds a debug log message for [value]; [kind] selects the message.
 * Kind 2 instead sets the captured state to true.
 */
class LogMessage(val value: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Each kind casts value to a fixed type, so a wrong type throws ClassCastException.
        0 -> "onCreate: recurrenceType = " + (value as EventCancelConfirmationFragment).recurrenceType
        // Nullable casts let a null value print as "null" in the message.
        1 -> "onViewCreated: savedInstanceState = " + (value as Bundle?)
        // This kind sets the state and returns Unit instead of a message.
        2 -> run {
            @Suppress("UNCHECKED_CAST")
            val state = value as MutableState<Boolean>
            state.value = true }
        3 -> "camera result: " + (value as Uri?)
        4 -> "setupKeyguard: wrapper = " + (value as CipherTextWrapper?)
        else -> "fetchBreezeUrl[$value]: Retrieving data..."
    }
}
