/*
 * Wraps suspend API calls so that failures leave as a ResourceException carrying an error
 * Resource, and also provides a dp-to-pixel conversion. A Retrofit response whose raw HTTP code is
 * 401 becomes an Unauthorized error. JSON syntax errors become code 500, a lost endpoint
 * connection becomes a connection error with code 0, and other failures use -1. Cancellation and
 * existing ResourceExceptions pass through unchanged.
 */
package app.util

import android.content.res.Resources
import app.account.ProfileLogSupplier
import app.cyneza.ui.FaceRecognitionRouteSupplier
import com.google.gson.JsonSyntaxException
import com.jalletia.common.model.Resource
import com.jalletia.one.common.error.EndPointNoConnectionException
import com.jalletia.one.common.error.ResourceException
import hid.service.callbacks.ServiceLogMessageSupplier
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import rx.LazyFactory
import retrofit2.Response

@JvmField
val apiLogger = LazyFactory.create(FaceRecognitionRouteSupplier(1))
@Throws(ResourceException::class)
suspend fun <R : Any> StaticApiCallWithResponseUnWrap(
    apiCall: suspend () -> R?
): R? {
    return try {
        val result = apiCall()
        apiLogger.log(ProfileLogSupplier(result, 1))
        // Only Retrofit responses are checked; other result types are returned as they are, and
        // codes other than 401 are not treated as errors here.
        if (result is Response<*>) {
            val raw = result.raw()
            if (raw.code == 401) {
                throw ResourceException(Resource.error("Unauthorized!", 401, null))
            }
        }
        result
    } catch (e: JsonSyntaxException) {
        apiLogger.logError(e, ServerErrorHandler())
        throw ResourceException(Resource.error(e.message ?: "Server error.  Please contact support!", 500, null))
    } catch (e: IOException) {
        // The cause, not the IOException itself, decides between a connection error and a generic
        // one.
        val cause = e.cause
        apiLogger.logError(e, ServiceLogMessageSupplier(cause, 2))
        when (cause) {
            is EndPointNoConnectionException -> {
                throw ResourceException(Resource.errorInConnection(null, 0, null))
            }
            else -> {
                throw ResourceException(Resource.error(e.message, -1, null))
            }
        }
    } catch (e: ResourceException) {
        // The 401 error thrown inside the try lands here; rethrowing keeps its code instead of
        // letting the Throwable branch remap it to -1.
        throw e
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of turning into an error resource.
        throw e
    } catch (t: Throwable) {
        apiLogger.logError(t, CreatedLogSupplier())
        throw ResourceException(Resource.error(t.message, -1, null))
    }
}

/** The same call wrapper, under the name the paging sources use. */
@Throws(ResourceException::class)
suspend fun <R : Any> executeSafely(apiCall: suspend () -> R?): R? = StaticApiCallWithResponseUnWrap(apiCall)

private val zeroDelay=0L
private val longDelay=700L
private val shortDelay=500L
private val defaultDelays= arrayListOf( zeroDelay).plus(
    generateSequence {
        arrayListOf(
            longDelay,
            shortDelay
        )
    }.take(100).toList().flatten()
)
fun Int.dpToPx(): Int {
    // Scales by the system display density and truncates, so at density 2.75, 10 dp gives 27.5 and
    // returns 27.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}
