/*
 * Maps numeric status codes to constants; fromData returns the first match by data, otherwise the
 * caller's default.
 */
package com.caldedex.libseeuid.api.model.common

enum class ApiErrorCode(val data: Int) {
    SUCCESS(200),
    BadRequest(400),
    Unauthorized(401),
    NotFound(404),
    UNKNOWN_ERROR(9001);

    companion object {
        fun fromData(data: Int, defaultValue: ApiErrorCode): ApiErrorCode {
            return values().firstOrNull { it.data == data } ?: defaultValue
        }
    }
}
