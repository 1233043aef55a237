package app.calnolor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.LazyFactory

// Starts a coroutine in [scope] each time it is invoked
class LaunchOnInvoke(
    val scope: CoroutineScope,
    val payload: LazyFactory,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Every call launches a separate coroutine; earlier ones are not cancelled or awaited.
        scope.launch { UploadRetryRunner(payload, mode) }
    }
}
