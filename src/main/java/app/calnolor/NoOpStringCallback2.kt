package app.calnolor

/** Ignores the given text. */
class NoOpStringCallback2 : (String) -> Unit {
    /**
     * Empty body: any text passed in is discarded with no effect.
     */
    override fun invoke(it: String) {
    }
}
