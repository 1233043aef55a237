package app.ui4

import com.jalletia.one.common.model.UiStateStatus

/**
 * Status starts as INITIAL and message and errorCode stay null unless given; data is required.
 */
data class UiState<T>(
	val status: UiStateStatus = UiStateStatus.INITIAL,
	val data: T,
	val message: String? = null,
	val errorCode: Int? = null
)
