package app.calnolor

/** Runs the suspending call of the given state holder. */
class LoadDataCoroutine(
    private val state: f2.l6_2,
) {
    suspend fun run() {
        // Suspends until state.b() returns; any exception it throws reaches the caller.
        state.b()
    }
}
