/*
 * Kind 0 logs a picked Uri on an AttendanceRemarksFragment and, when the Uri is non-null, launches
 * cropLauncher with the pair of the Uri and null. Other kinds copy a FocusState's hasFocus into a
 * MutableState<Boolean>.
 */
package activities

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.logging.UriLogMessage
import androidx.compose.ui.focus.FocusState

class UriFocusHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val backStack = target as AttendanceRemarksFragment
                val uri = p1 as Uri?
                backStack.logger.debug(UriLogMessage(uri, 1))
                // A null Uri is only logged.
                if (uri != null) {
                    backStack.cropLauncher.launch(uri to null)
                }
            }

            else -> {
                val isValid = target as MutableState<Boolean>
                val focus = p1 as FocusState

                // Becomes true on gaining focus and false on losing it.
                isValid.value = focus.hasFocus
            }
        }
    }
}
