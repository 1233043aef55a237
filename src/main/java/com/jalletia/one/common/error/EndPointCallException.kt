package com.jalletia.one.common.error

/** A backend call failed with an HTTP or app error code. */
class EndPointCallException(
    message: String?,
    val errorCode: Int,
    cause: Throwable? = null
) : Exception(message, cause)
