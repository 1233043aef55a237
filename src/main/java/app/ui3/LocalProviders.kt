package app.ui3

object LocalProviders {
    /**
     * All three providers refer to the same clickableCardShape value.
     */
    val defaultProvider = clickableCardShape

    val primaryProvider = defaultProvider

    val secondaryProvider = primaryProvider
}
