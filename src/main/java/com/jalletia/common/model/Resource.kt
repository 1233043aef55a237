package com.jalletia.common.model

/**
 * A value loaded from the backend together with its load state, the server's message and, for
 * failures, the HTTP or app error code.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val errorCode: Int? = null
) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(msg: String?, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        @JvmStatic
        fun <T> error(msg: String?, errorCode: Int?, data: T?): Resource<T> =
            Resource(Status.ERROR, data, msg, errorCode)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)

        /** The backend could not be reached. */
        @JvmStatic
        fun <T> errorInConnection(msg: String?, errorCode: Int?, data: T?): Resource<T> =
            Resource(Status.CONNECTION_FAILURE, data, msg, errorCode)
    }
}
