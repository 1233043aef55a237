package app.session

/**
 * Represents the result of a fetch operation.
 *
 * @property isSuccessful Boolean indicating if the fetch operation was successful.
 * @property token The token received from the fetch operation.
 * @property exception The exception that caused the fetch operation to fail, if any.
 */
data class FetchResult(val isSuccessful: Boolean, val token: String?, val exception: Exception?)
