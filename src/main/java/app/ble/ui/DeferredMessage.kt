/*
 * Supplies log text on demand, so the string is built only when this function is invoked.
 */
package app.ble.ui

import androidx.fragment.app.Fragment
import strings.StringLogFormatter
import com.jalletia.mobileaccess.MobileAccessActivationFragment

// Builds a log message lazily; [kind] selects which message is built from [target].
class DeferredMessage(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Casting happens here, not at construction. Kinds 0, 2 and the default need a
        // MobileAccessActivationFragment, a String and a Fragment, or invoke throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                // Reports only whether an invitation code is present, never the code itself.
                val fragment = target as MobileAccessActivationFragment
                ">>>>HID .activateMobileAccessIfNeeded() invitationCode present = ${fragment.invitationCode.isNotEmpty()}, activationType=${fragment.activationType}, cardVersion=${fragment.cardVersion}"
            }
            1 -> "uploadPictureToBackend: cachedPictures = $target"
            2 -> StringLogFormatter.concat("validateEmailAddress: email = ", target as String)
            else -> "onBackStackChanged: Triggering onResumeFromPoppedFragment for ${target as Fragment}"
        }
    }
}
