package com.jalletia.one.common.error

/** The backend could not be reached (no network or no answer). */
class EndPointNoConnectionException(message: String?) : Exception(message)
