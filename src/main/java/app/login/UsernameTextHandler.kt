/*
 * Ignores the given text and enables submit only while the verification code input is non-null and
 * non-blank.
 */
package app.login

class UsernameTextHandler(private val fragment: VerifyTrustedDeviceFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        with(fragment) {
            binding!!.buttonSubmit.isEnabled = !binding!!.verificationCodeInput.text.isNullOrBlank()
        }
    }
}
