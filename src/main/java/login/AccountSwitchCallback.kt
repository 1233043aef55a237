package login

/**
 * The sign-up screen's close button: handled as a back press, which LoginFragment's back callback
 * turns into leaving the sign-up for the main screen.
 */
class AccountSwitchCallback(private val fragment: LoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
