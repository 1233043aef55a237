package app.ui3

object LocalProviders {
    /**
     * All three providers refer to the same ButtonCornerShape value.
     */
    val defaultProvider = ButtonCornerShape

    val primaryProvider = defaultProvider

    val secondaryProvider = primaryProvider
}
