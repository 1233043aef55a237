/*
 * Ignores the received string and asks the LoginFragment to recompute whether login is enabled.
 */
package app.login

class ResetRequestHandler(private val viewModel: LoginFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updateLoginEnabled()
    }
}
