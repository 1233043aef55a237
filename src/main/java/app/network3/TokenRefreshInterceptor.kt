/*
 * OkHttp interceptor that appends an xAndroidTag query parameter to each request, then, if the
 * device is online, adds a stored bearer token when authHeaderChecker finds no Authorization
 * header, plus an X-App-Id header, before proceeding. Any exception thrown while proceeding is
 * caught and turned into a synthetic response with code 700; for most failure kinds it also
 * launches a background job that cancels every dispatcher call to the same host. When offline it
 * throws an IOException instead. Every failure path resets refreshTokenCounter, and dispatcher
 * must be assigned before any cancel job runs.
 */
package app.network3

import android.content.Context
import android.content.SharedPreferences
import logging.Logging
import app.store.CountTracker
import app.util.NetworkMonitor
import app.util.PrefsCache
import com.jalletia.one.R
import com.jalletia.one.common.error.EndPointNoConnectionException
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import java.net.SocketTimeoutException

class TokenRefreshInterceptor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val authenticator: Authenticator,
    private val refreshTokenCounter: CountTracker,
    private val authHeaderChecker: AuthHeaderChecker,
    val applicationId: String,
    val name: String = "default",
    private val onHttpResponse: (Int) -> Unit = {}
) : Interceptor {

    // The logger serves both ordinary messages and the cancel job, which reaches it through its
    // owner reference.
    val pendingActions = Logging.logger {}
    // Must be set from outside after construction; the coroutine started by logInBackground reads
    // it and throws if it is still unassigned.
    lateinit var dispatcher: Dispatcher

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder()

        val httpUrl = chain.request().url.newBuilder()
        // Defaults to 0 when no user id is stored; for example, userId 42 with currentTimeMillis
        // 1000 gives the tag 42-1000.
        val userId = sharedPreferences.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfVVNFUl9JRA", 0)
        val xAndroidTag = userId.toString() + "-" + System.currentTimeMillis().toString()
        // addQueryParameter appends, so a URL that already carries xAndroidTag ends up with two
        // values.
        httpUrl.addQueryParameter ("xAndroidTag", xAndroidTag)
        requestBuilder.url (httpUrl.build())

        val request = requestBuilder.build()
        pendingActions.debug { "requestInterceptor: [$name] request -> $request" }
        val host = request.url.host
        pendingActions.info { "requestInterceptor: [$name] start -> $host" }
        // Connectivity is checked before any network work; false goes straight to the branch that
        // throws.
        val isDeviceConnected = NetworkMonitor.ConnectionChecker.hasInternetConnection(context)
        val path = request.url.encodedPath
        pendingActions.info { "requestInterceptor: [$name] connected: $isDeviceConnected" }
        if (isDeviceConnected) {
            pendingActions.debug { "requestInterceptor: [$name] device connected" }
            val requestBuilderWithToken = request.newBuilder()
            pendingActions.debug { "requestInterceptor: [$name] checking authorization header" }
            val hasAuthorizationHeader = authHeaderChecker.hasAuthorizationHeader(request)
            // A token is added only when no Authorization header is present and a stored token
            // exists; header() replaces any existing value.
            if (!hasAuthorizationHeader) {
                val accessToken = PrefsCache.getString(sharedPreferences, "ONA_I30yKrasOui1MHKqk54gMiSelS5mjf3AVFtrZNSYHWTON7GEK4FY")
                if (accessToken != null) {
                    pendingActions.debug { "requestInterceptor: [$name] adding access token" }
                    requestBuilderWithToken.header("Authorization", "Bearer $accessToken")
                }
            }
            pendingActions.debug { "requestInterceptor: [$name] adding X-App-Id header" }
            // addHeader appends, so a request that already has X-App-Id is sent with two of them.
            requestBuilderWithToken.addHeader("X-App-Id", applicationId)
            return try {
                pendingActions.debug { "requestInterceptor: [$name] before proceed" }
                // An already cancelled call becomes a CancellationException here; the catch maps
                // it to a 700 response and skips the cancel job, because the call reports itself
                // as cancelled.
                val isChainCanceled = chain.call().isCanceled()
                pendingActions.debug { "requestInterceptor: [$name] chain canceled: $isChainCanceled" }
                if (isChainCanceled) {
                    throw CancellationException("[requestInterceptor] Chain has been canceled.")
                }
                val response = chain.proceed(requestBuilderWithToken.build())
                val responseCode = response.code
                val responsePath = response.request.url.encodedPath
                pendingActions.debug { "requestInterceptor: [$name] response -> $responsePath" }
                pendingActions.debug { "requestInterceptor: [$name] response code: $responseCode" }
                // Only real server responses reach this callback; synthetic 700 responses never
                // do.
                onHttpResponse.invoke(responseCode)
                response
            } catch (e: Exception) {
                // The counter is reset for every caught exception, before its type is examined.
                refreshTokenCounter.reset()
                when (e) {
                    is SSLPeerUnverifiedException -> {
                        pendingActions.error(e) { "requestInterceptor: [$name] SSLPeerUnverifiedException -> $host" }
                        logInBackground("requestInterceptor: [$name] SSLPeerUnverifiedException -> $host", host, path)
                        buildErrorResponse(chain, e.message ?: "SSLPeerUnverifiedException", host)
                    }
                    is SocketTimeoutException -> {
                        pendingActions.error(e) { "requestInterceptor: [$name] SocketTimeoutException -> $host" }
                        logInBackground("requestInterceptor: [$name] SocketTimeoutException -> $host", host, path)
                        buildErrorResponse(chain, e.message ?: "SocketTimeoutException", host)
                    }
                    is StreamResetException -> {
                        pendingActions.warn(e) { "requestInterceptor: [$name] StreamResetException -> $host" }
                        // A reset carrying ErrorCode.CANCEL is treated as an expected cancellation
                        // and starts no host-wide cancel job.
                        if (e.errorCode != ErrorCode.CANCEL) {
                            logInBackground("requestInterceptor: [$name] StreamResetException -> $host", host, path)
                        }
                        buildErrorResponse(chain, e.message ?: "StreamResetException", host)
                    }
                    is CancellationException -> {
                        pendingActions.error(e) { "requestInterceptor: [$name] CancellationException -> $host" }
                        // The cancel job starts only when the exception did not come from this
                        // call's own cancellation.
                        if (!chain.call().isCanceled()) {
                            logInBackground("requestInterceptor: [$name] CancellationException -> $host", host, path)
                        }
                        buildErrorResponse(chain, e.message ?: "CancellationException", host)
                    }
                    else -> {
                        pendingActions.error(e) { "requestInterceptor: [$name] Exception(${e::class.java}) -> $host" }
                        if (!chain.call().isCanceled()) {
                            logInBackground("requestInterceptor: [$name] Exception(${e::class.java}) -> $host", host, path)
                        }
                        buildErrorResponse(chain, e.message ?: "Exception(${e::class.java})", host)
                    }
                }
            }
        } else {
            pendingActions.info { "requestInterceptor: [$name] $host not connected." }
            // The offline path also resets the counter, matching the exception paths.
            refreshTokenCounter.reset()
            logInBackground("requestInterceptor: [$name] %s not connected.".format(host), host, path)
            val error_connection_failure = context.getString(R.string.error_connection_failure)
            pendingActions.debug { "requestInterceptor: [$name] connection failure -> $host" }
            // Unlike the failure paths above, this path throws, so callers receive an IOException
            // whose cause is EndPointNoConnectionException.
            throw IOException(error_connection_failure, EndPointNoConnectionException(null))
        }
    }

    // Builds the response from chain.request(), the request as it entered this interceptor, so it
    // lacks the tag and added headers. Code 700 lies outside standard HTTP codes; message and body
    // both hold responseMessage, so a timeout whose message is "timeout" yields code 700 with body
    // "timeout".
    private fun buildErrorResponse(chain: Interceptor.Chain, responseMessage: String, host: String): Response {
        pendingActions.debug { "requestInterceptor: [$name] error response -> $host" }
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(700)
            .message(responseMessage)
            .body(
                responseMessage.toResponseBody()
            )
            .build()
    }

    // Starts a coroutine on Dispatchers.IO that runs CancelMatchingCallsJob for host and returns
    // at once, so intercept never waits for the cancellations.
    private fun logInBackground(
        responseMessage: String,
        host: String,
        path: String
    ) {
        // A new scope is created on each call and its Job is not kept, so this class holds nothing
        // through which the launched work could later be cancelled.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            val callRequester = CancelMatchingCallsJob(
                owner = this@TokenRefreshInterceptor,
                host = host,
                path = path,
                logMessage = responseMessage
            )
            callRequester.run()
        }
    }
}
