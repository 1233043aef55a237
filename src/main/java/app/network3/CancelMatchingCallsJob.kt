/*
 * Scans the owner's dispatcher, first its running calls and then its queued calls, and for each
 * call whose URL host equals host it passes an action object to the owner's logger at warn level
 * and then cancels the call. The action records the call's index within its own list plus the
 * stored path and logMessage. The owner's dispatcher must already be assigned, because reading
 * that lateinit field otherwise throws.
 */
package app.network3

import okhttp3.Call

// Cancels every running and queued call that targets the same host.
class CancelMatchingCallsJob(
    val owner: TokenRefreshInterceptor,
    val host: String,
    val path: String,
    val logMessage: String
) {
    suspend fun run() {
        val allRunningCalls: List<Call> = owner.dispatcher.runningCalls()
        allRunningCalls.forEachIndexed { callIndex, call ->
            val callHost = call.request().url.host
            val callPath = call.request().url.encodedPath
            // Only the host is compared, so path does not narrow the match and every call to that
            // host is cancelled, whatever endpoint it targets.
            if (callHost == host) {
                owner.pendingActions.warn(
                    CancelActiveCallAction(
                        owner = owner,
                        host = host,
                        callIndex = callIndex,
                        path = path,
                        logMessage = logMessage
                    ))
                call.cancel()
            }
        }
        // Queued calls are handled after running ones, and callIndex restarts at zero for this
        // list.
        val allReadyCalls: List<Call> = owner.dispatcher.queuedCalls()
        allReadyCalls.forEachIndexed { callIndex, call ->
            val callHost = call.request().url.host
            val callPath = call.request().url.encodedPath
            if (callHost == host) {
                owner.pendingActions.warn(
                    CancelQueuedCallAction(
                        owner = owner,
                        host = host,
                        callIndex = callIndex,
                        path = path,
                        logMessage = logMessage
                    ))
                call.cancel()
            }
        }
    }
}
