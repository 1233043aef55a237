/*
 * Converts Retrofit responses carrying a BackEndResponse envelope into the app's Resource, paged
 * and UiState forms. Each conversion first asks isBackEndSuccessful, which needs both a 2xx HTTP
 * status and a body whose success flag is true. The Resource and UiState forms take their failure
 * code and message from errorFromResponse. The paged form keeps the raw HTTP code and error body.
 * The isApiSuccess, isSuccessful and isSuccessfulResponse aliases all delegate to the same check.
 */
package app.util

import app.ui4.UiState
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.common.model.UiStateStatus
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

//region isBackEndSuccessful
fun <T, R : T> Response<BackEndResponse<R>>.isBackEndSuccessful(): Boolean {
    // A null body or a null success flag counts as failure, even with a 2xx status.
    return isSuccessful && body()?.success == true
}

fun <T> Response<BackEndResponse<T>>.isApiSuccess(): Boolean = isBackEndSuccessful<T, T>()

fun <T> isSuccessful(response: Response<BackEndResponse<T>>): Boolean = response.isBackEndSuccessful<T, T>()

fun <T> isSuccessfulResponse(response: Response<BackEndResponse<T>>): Boolean = response.isBackEndSuccessful<T, T>()
//endregion

//region toResource
fun <T, R : T> Response<BackEndResponse<R>>.toResource(): Resource<R> {
    val isSuccessful = this.isBackEndSuccessful()
    val body = this.body()
    return when {
        // Success implies a non-null body, so the safe calls only satisfy the types; the data
        // itself may still be null.
        isSuccessful -> Resource(
            Status.SUCCESS,
            body?.data,
            body?.message
        )
        else -> {
            // Any failure, including a 2xx response whose body reports success false, yields an
            // error with null data.
            val (httpStatusCode, errorMessage) = errorFromResponse()
            Resource.error(
                errorMessage,
                httpStatusCode,
                null
            )
        }
    }
}
//endregion

//region toPagedResponse
fun <T> Response<BackEndResponse<List<T>>>.toPagedResponse()
        : Response<BackEndResponse<PagedData<T>>> {
    val isSuccessful = this.isBackEndSuccessful()
    val rawResponse = this.raw()
    val code = rawResponse.code
    return when {
        isSuccessful -> {
            // A success with null data becomes an empty page of size 0; a list of three items
            // gives PagedData(1, 3, list).
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val list = this.body()?.data ?: emptyList()
            val size = list.size.toLong()
            val body = PagedData(1, size, list)
            Response.success(
                code,
                BackEndResponse(
                    success = true,
                    data = body
                )
            )
        }
        else -> if (rawResponse.isSuccessful) {
            // A 2xx response whose body reports failure stays a 2xx response with success false.
            Response.success(
                code,
                BackEndResponse(
                    success = false,
                    data = PagedData(1, 0L, emptyList<T>()),
                    message = body()?.message
                )
            )
        } else {
            // For a non-2xx response the original error body is reused, or the HTTP status message
            // is wrapped as a body when there is none.
            val errorBody = this.errorBody()
                ?: rawResponse.message.toResponseBody()
            Response.error(code, errorBody)
        }
    }
}
//endregion

//region toUiState
fun <T, R : T> Response<BackEndResponse<R>>.toUiState(): UiState<T> {
    val isSuccessful = this.isBackEndSuccessful()
    val body = this.body()
    return when {
        isSuccessful -> UiState(
            UiStateStatus.SUCCESS,
            body?.data,
            body?.message
        )
        else -> {
            // The code from errorFromResponse goes into errorCode, separate from the message.
            val (httpStatusCode, errorMessage) = errorFromResponse()
            UiState(UiStateStatus.ERROR, null, errorMessage, errorCode = httpStatusCode)
        }
    }
}
//endregion
