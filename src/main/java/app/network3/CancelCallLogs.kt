package app.network3

/* Log lines of CancelMatchingCallsJob: a running or a queued call to the failed host is cancelled. */

class CancelActiveCallAction(
    private val owner: TokenRefreshInterceptor,
    private val host: String,
    private val callIndex: Int,
    private val path: String,
    private val logMessage: String,
) : () -> Any? {
    override fun invoke(): Any? = "$logMessage: cancelling running call $callIndex to $host (failed path $path)"
}

class CancelQueuedCallAction(
    private val owner: TokenRefreshInterceptor,
    private val host: String,
    private val callIndex: Int,
    private val path: String,
    private val logMessage: String,
) : () -> Any? {
    override fun invoke(): Any? = "$logMessage: cancelling queued call $callIndex to $host (failed path $path)"
}
