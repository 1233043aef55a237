package app.session

/**
 * Sealed, so only implementations in this package and module are allowed.
 */
sealed interface LogBuilder {
    /**
     * Sets the log message without adding details
     */
    fun setMessage(message: () -> String)

    /**
     * Adds key value pairs as details and sets the log message
     */
    fun setItemsAndMessage(
        vararg items: Pair<String, Any?>,
        message: () -> String
    )
}
