package app.calnolor

import f2.l6_2

class LoadSuspendLambda(
    private val loader: l6_2
) {
    /**
     * Suspends until loader.b() returns, and any exception reaches the caller.
     */
    suspend operator fun invoke() {
        loader.b()
    }
}
