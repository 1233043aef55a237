package app.calnolor

// Accepts a string and ignores it
internal class NoOpStringConsumer : (String) -> Unit {
    /**
     * Any string, empty included, is discarded without effect or error.
     */
    override fun invoke(action: String) {}
}
