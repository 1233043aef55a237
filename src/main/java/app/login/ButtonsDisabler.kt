/*
 * Disables the submit button and the help view, ignoring the string it receives, and needs a
 * non-null binding.
 */
package app.login

class ButtonsDisabler(private val fragment: VerifyTrustedDeviceFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding!!.buttonSubmit.isEnabled = false
        fragment.binding!!.needHelpView.isEnabled = false
    }
}
