package app.session

/**
 * Represents the result of a delete operation.
 *
 * @property isSuccessful Boolean indicating if the delete operation was successful.
 * @property exception The exception that caused the delete operation to fail, if any.
 */
data class DeleteResult(val isSuccessful: Boolean, val exception: Exception?)
