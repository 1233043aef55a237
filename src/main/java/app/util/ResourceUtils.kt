/*
 * Maps the failures of backend calls either to Resource values or to exceptions. errorFromResponse
 * pulls the HTTP code and a message out of a Retrofit response. fetchIntoStateFlow,
 * initializeResource and fetchOrThrow each run a suspend block and sort what it throws into JSON
 * errors, no-connection errors, other IO errors and everything else. They then write an error
 * Resource to a StateFlow, post one to LiveData, or throw an EndPointCallException. The block
 * itself must store the success value, because these functions write only on failure. The
 * ResourceUtils object forwards to the top-level functions.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.error.EndPointCallException
import com.jalletia.one.common.error.EndPointNoConnectionException
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.config.model.InitializationResponse
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response
import rx.EventChannel
import rx.LazyFactory
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection

// Arbitrary code that, together with a SUCCESS status, marks an "unknown error" resource.
private val defaultErrorCode = -1905905081
private val defaultStatus = Status.SUCCESS
private val reporter = LazyFactory.create {}

/**
 * Data and message are null, so only the sentinel code and status identify this resource.
 */
fun <T> unknownErrorResource(): Resource<T> {
    return Resource<T>(defaultStatus, null, null, defaultErrorCode)
}

/**
 * True only when both the sentinel code and SUCCESS status match, so an ERROR resource with the
 * same code is not counted.
 */
fun <T> Resource<T>.isUnknownError(): Boolean {
    return errorCode != null && errorCode == defaultErrorCode && status == defaultStatus
}

/**
 * The code comes from the raw HTTP status. If there is no error body, the message is the parsed
 * body's message, which may be null. For code 700, 502, 503 or 504, the body's message is used and
 * the error body is not read. Otherwise the error body is parsed, so a 404 whose body message is
 * "Not found" gives (404, "Not found").
 */
fun <T> errorFromResponse(response: Response<BackEndResponse<T>>): Pair<Int, String?> {
    val errorBody = response.errorBody()
    val data = response.body()
    val errorCode = response.raw().code
    reporter.debug { "Error Response: $errorBody" }
    if (errorBody != null) {
        reporter.debug { "Error code: $errorCode" }
    }
    val message: String? = when {
        errorBody == null -> data?.message
        errorCode == 700
                || errorCode == HttpsURLConnection.HTTP_BAD_GATEWAY
                || errorCode == HttpsURLConnection.HTTP_UNAVAILABLE
                || errorCode == HttpsURLConnection.HTTP_GATEWAY_TIMEOUT -> {
            // These error bodies are not parsed as JSON; the body's message is used instead.
            data?.message
        }
        else -> {
            // A new Gson is built per call, and the error body is parsed as a raw BackEndResponse
            // without a type argument.
            val gson = Gson()
            val errorResponse: com.jalletia.one.common.model.BackEndResponse<*>? = try {
                gson.fromJson(errorBody.charStream(), com.jalletia.one.common.model.BackEndResponse::class.java)
            } catch (e: Exception) {
                // Any parse failure becomes a JsonSyntaxException whose message carries the HTTP
                // code, for example "Unable to parse response from server. (500)". Inside the
                // fetch blocks below, that message reaches the error Resource.
                reporter.warn { "Unable to parse error response: $e" }
                val errorMessage = "Unable to parse response from server. ($errorCode)"
                throw JsonSyntaxException(errorMessage)
            }
            val responseMessage = errorResponse?.message
            when {
                responseMessage == null -> null
                // An empty message falls back to the data's toString(), while a null message stays
                // null.
                responseMessage.isEmpty() -> errorResponse?.data?.toString()
                else -> {
                    responseMessage
                }
            }
        }
    }
    return Pair(errorCode, message)
}

/** The same, called on the response. */
@JvmName("errorFromThisResponse")
fun <T> Response<BackEndResponse<T>>.errorFromResponse(): Pair<Int, String?> = errorFromResponse(this)

/**
 * On success nothing is written here, and the status logged is whatever fetch left in the flow.
 * JSON errors keep the exception's own message, and no-connection errors become errorInConnection
 * with code 0. Any other failure becomes the generic message with code -1.
 */
suspend fun <T> fetchIntoStateFlow(
    stateFlow: MutableStateFlow<Resource<T>>,
    fetch: suspend () -> Unit
) {
    val errorMessage = "Server error.  Please contact support!"

    try {
        fetch()
        reporter.debug { "Status: ${stateFlow.value.status}" }
    } catch (exception: JsonSyntaxException) {
        reporter.error(exception) { "caught a JsonSyntaxException." }
        stateFlow.value = Resource.error(exception.message ?: errorMessage, null)
    } catch (exception: IOException) {
        // A no-connection error may arrive wrapped as the cause of an IOException, so the cause
        // decides the branch. A no-connection error thrown directly is handled by the catch below.
        val cause = exception.cause
        reporter.error(exception) { "caught an IOException: $cause." }
        when (cause) {
            is EndPointNoConnectionException -> {
                stateFlow.value =
                    Resource.errorInConnection(null, 0, null)
            }
            else -> stateFlow.value = Resource.error(errorMessage, -1, null)
        }
    } catch (exception: EndPointNoConnectionException) {
        reporter.error(exception) { "caught an EndPointNoConnection exception." }
        stateFlow.value = Resource.errorInConnection(null, 0, null)
    } catch (catchAll: Throwable) {
        // This is logged before the cancellation check, so cancellations are logged too. Other
        // failures are logged a second time at error level.
        reporter.info(catchAll) { "An unknown exception occurred." }
        if (catchAll is CancellationException) {
            // rethrow so that coroutine cancellation still propagates
            throw catchAll
        }
        reporter.error(catchAll) { "An unknown exception occurred." }
        stateFlow.value = Resource.error(errorMessage, -1, null)
    }
}

/**
 * Same flow as fetchIntoStateFlow, but JSON errors carry code 500 and connection errors keep
 * initResponse. The result is posted, so it may be called from any thread.
 */
suspend fun <T> initializeResource(
    liveData: MutableLiveData<Resource<T>>,
    initResponse: InitializationResponse?,
    fetch: suspend () -> Unit
) {
    // Results go through postValue, so LiveData sets them later on the main thread, and a read
    // right after this returns may still see the old value.
    val errorMessage = "Server error.  Please contact support!"

    try {
        fetch()
        // This reads the current value, which may not yet reflect a value that fetch posted, and
        // uses 0 when there is none.
        val errorCode = liveData.value?.errorCode ?: 0
        reporter.debug { "Error code: $errorCode" }
        reporter.debug { "Status: ${liveData.value?.status}" }
    } catch (exception: JsonSyntaxException) {
        reporter.error(exception) { "caught a JsonSyntaxException." }
        liveData.postValue(Resource.error(
            exception.message ?: errorMessage,
            HttpsURLConnection.HTTP_INTERNAL_ERROR,
            null
        ))
    } catch (exception: IOException) {
        val cause = exception.cause

        reporter.error(exception) { "caught an IOException: $cause." }
        when (cause) {
            is EndPointNoConnectionException -> {
                // The init response is passed as the data of the connection-error Resource, so
                // observers still receive it when offline.
                liveData.postValue(
                    Resource.errorInConnection(null, 0, initResponse as T?))
            }
            else -> liveData.postValue(Resource.error(errorMessage, -1, null))
        }
    } catch (exception: EndPointNoConnectionException) {
        reporter.error(exception) { "caught an EndPointNoConnection exception." }
        liveData.postValue(Resource.errorInConnection(null, 0, initResponse as T?))
    } catch (catchAll: Throwable) {
        reporter.info(catchAll) { "An unknown exception occurred." }
        if (catchAll is CancellationException) {
            // rethrow so that coroutine cancellation still propagates
            throw catchAll
        }
        reporter.error(catchAll) { "An unknown exception occurred." }

        liveData.postValue(Resource.error(errorMessage, -1, null))
    }
}

/** The same as initializeResource, under the name some callers use. */
suspend fun <T> safeApiCall(
    liveData: MutableLiveData<Resource<T>>,
    initResponse: InitializationResponse?,
    fetch: suspend () -> Unit
) = initializeResource(liveData, initResponse, fetch)

/**
 * Instead of writing a Resource, failures are rethrown. JSON errors become an
 * EndPointCallException with code 500 and the original message, and other failures get code -1
 * with the exception kept as the cause. The function returns normally only when call does.
 */
@Throws(EndPointCallException::class)
suspend fun fetchOrThrow(
    call: suspend () -> Unit
) {
    val errorMessage = "Server error.  Please contact support!"


        try {
            call()
        } catch (exception: JsonSyntaxException) {
            reporter.error(exception) { "caught a JsonSyntaxException." }

            throw EndPointCallException(
                message = exception.message ?: errorMessage,
                errorCode = HttpsURLConnection.HTTP_INTERNAL_ERROR,
                cause = exception)
        } catch (exception: IOException) {
            val cause = exception.cause
            reporter.error(exception) { "caught an IOException: $cause." }
            when (cause) {
                is EndPointNoConnectionException -> {
                    // The cause is thrown rather than the wrapping IOException, so callers catch
                    // one no-connection type either way.
                    throw cause
                }
                else ->
                    throw EndPointCallException(
                        message = errorMessage,
                        errorCode = -1,
                        cause = exception)
            }
        } catch (exception: EndPointNoConnectionException) {
            reporter.error(exception) { "caught an EndPointNoConnection exception." }
            throw exception
        } catch (catchAll: Throwable) {
            reporter.info(catchAll) { "An unknown exception occurred." }
            if (catchAll is CancellationException) {
                // rethrow so that coroutine cancellation still propagates
                throw catchAll
            }
            throw EndPointCallException(
                message = errorMessage,
                errorCode = -1,
                cause = catchAll)
        }

}

/** The functions above, for callers that name the class. */
object ResourceUtils {
    /**
     * Both fields point to this file's reporter instance under two names, and are exposed to Java
     * as static fields.
     */
    @JvmField
    val reporter: EventChannel = app.util.reporter

    @JvmField
    val eventChannel: EventChannel = app.util.reporter

    fun <T> unknownErrorResource(): Resource<T> = app.util.unknownErrorResource()

    fun <T> isUnknownError(resource: Resource<T>): Boolean = resource.isUnknownError()

    fun <T> errorFromResponse(response: Response<BackEndResponse<T>>): Pair<Int, String?> =
        app.util.errorFromResponse(response)

    suspend fun <T> fetchIntoStateFlow(stateFlow: MutableStateFlow<Resource<T>>, fetch: suspend () -> Unit) =
        app.util.fetchIntoStateFlow(stateFlow, fetch)

    /**
     * This is identical to fetchIntoStateFlow.
     */
    suspend fun <T> initializeStateResource(stateFlow: MutableStateFlow<Resource<T>>, fetch: suspend () -> Unit) =
        app.util.fetchIntoStateFlow(stateFlow, fetch)

    suspend fun <T> initializeResource(
        liveData: MutableLiveData<Resource<T>>,
        initResponse: InitializationResponse?,
        fetch: suspend () -> Unit
    ) = app.util.initializeResource(liveData, initResponse, fetch)

    /**
     * This delegates to initializeResource, so results are posted to the LiveData, not to a flow.
     */
    suspend fun <T> createResourceFlow(
        liveData: MutableLiveData<Resource<T>>,
        initResponse: InitializationResponse?,
        fetch: suspend () -> Unit
    ) = app.util.initializeResource(liveData, initResponse, fetch)

    /**
     * Exceptions from the forwarded call propagate unchanged to the caller.
     */
    suspend fun fetchOrThrow(call: suspend () -> Unit) = app.util.fetchOrThrow(call)
}
