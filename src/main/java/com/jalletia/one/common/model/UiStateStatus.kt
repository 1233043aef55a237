package com.jalletia.one.common.model

/** State of a UiState: nothing requested yet, loading, loaded or failed. */
enum class UiStateStatus {
    INITIAL,
    LOADING,
    SUCCESS,
    ERROR
}
