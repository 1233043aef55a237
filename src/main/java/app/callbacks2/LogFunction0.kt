/*
 * Turns one stored target into a no-argument callback whose kind decides the work: it either
 * builds a diagnostic log string from the target or resets a piece of Compose state.
 */
package app.callbacks2

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.jalletia.mobileaccess.MobileAccessActivationFragment
import java.util.Date

class LogFunction0(
    private val target: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 1 and 3 change state and return Unit, while kinds 0 and 2 and every other kind
        // return a String. A target of the wrong type for its kind throws ClassCastException.
        return when (kind) {
            0 -> "validateInputs: toMaxTime = " + (target as Date)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val errorState = target as MutableState<Any?>
                errorState.value = null
                Unit
            }
            2 -> {
                val invitationCode = (target as MobileAccessActivationFragment).invitationCode
                ">>>>HID invitationCode present = ${invitationCode.isNotEmpty()}"
            }
            3 -> {
                val currentTimeInLong = target as MutableLongState
                // Stores the current epoch milliseconds, so readers of this state see the time of
                // the latest call.
                currentTimeInLong.longValue = System.currentTimeMillis()
                Unit
            }
            else -> "returnSelection: selection = " + (target as List<*>)
        }
    }
}
