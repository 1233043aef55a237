package app.login

class ButtonsDisabler(private val fragment: VerifyTrustedDeviceFragment) : (String) -> Unit {
    /**
     * This ignores the string and throws if the binding is null.
     */
    override fun invoke(it: String) {
        fragment.binding!!.submitButton.isEnabled = false
        fragment.binding!!.secondaryButton.isEnabled = false
    }
}
