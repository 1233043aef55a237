package app.signup

import f2.l6_2

internal class RefreshLambda(private val repository: l6_2) {
    /**
     * Suspends until the repository's b() returns, so call it from a coroutine.
     */
    suspend operator fun invoke() {
        repository.b()
    }
}
