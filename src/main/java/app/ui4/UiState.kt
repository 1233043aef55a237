package app.ui4

import com.jalletia.one.common.model.UiStateStatus

/**
 * Status starts as INITIAL; data, message and errorCode stay null unless given.
 */
data class UiState<T>(
	val status: UiStateStatus = UiStateStatus.INITIAL,
	val data: T? = null,
	val message: String? = null,
	val errorCode: Int? = null
) {
	/** The same state with another status; data, message and errorCode are kept. */
	fun withStatus(status: UiStateStatus): UiState<T> = copy(status = status)
}
