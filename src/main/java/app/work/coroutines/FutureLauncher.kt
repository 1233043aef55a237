/*
 * Starts a block as a coroutine immediately with CoroutineStart.DEFAULT and returns a
 * ListenableFuture that completes, fails or cancels with it, through CoroutineResolver.
 */
package app.work.coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

object FutureLauncher {

    fun launch(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Any?
    ): ListenableFuture<Any> = CallbackToFutureAdapter.getFuture(
        CoroutineResolver(context, CoroutineStart.DEFAULT, block)
    )
}
