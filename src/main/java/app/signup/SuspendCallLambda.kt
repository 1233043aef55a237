package app.signup

import f2.l6_2

private class SuspendCallLambda(private val viewModel: l6_2) {
    /**
     * Suspends the caller until the view model's b() call returns.
     */
    suspend operator fun invoke() {
        viewModel.b()
    }
}
