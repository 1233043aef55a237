package com.jalletia.common.model

/**
 * State of a [Resource]. Some Java callers branch on the ordinal (0 = SUCCESS, 2 = LOADING), so the
 * order is fixed.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    CONNECTION_FAILURE
}
