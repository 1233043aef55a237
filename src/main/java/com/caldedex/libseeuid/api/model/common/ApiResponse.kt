/*
 * Holds a Gson TypeAdapter that reads and writes ApiErrorCode as its integer data.
 */
package com.caldedex.libseeuid.api.model.common

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ApiResponse {
    class StatusAdapter : TypeAdapter<ApiErrorCode>() {
        override fun read(`in`: JsonReader): ApiErrorCode {
            val status = `in`.nextInt()
            // Any unlisted integer, for example 500, reads as UNKNOWN_ERROR instead of failing.
            return ApiErrorCode.fromData(status, ApiErrorCode.UNKNOWN_ERROR)
        }

        override fun write(out: JsonWriter, value: ApiErrorCode) {
            out.value(value.data)
        }
    }
}
