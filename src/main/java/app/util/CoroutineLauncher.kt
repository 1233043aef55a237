/*
 * Runs a coroutine block on a LifecycleOwner's lifecycleScope only once that owner has reached the
 * RESUMED state. launchOnLifecycle starts the coroutine at once, then checks the lifecycle state
 * every 10 ms until it is RESUMED or DESTROYED. The block is called only in the first case.
 */
package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ble.ui.ForegroundMessage
import app.ble.ui.ScanStartedMessage
import app.callbacks.LazyMessageSupplier
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.LazyFactory

object CoroutineLauncher {
    val logger = LazyFactory.create(ForegroundMessage(1))

    fun LifecycleOwner.launchOnLifecycle(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ) {
        lifecycleScope.launch(context, start) {
            // The state lives in a Ref holder, and the same holder is passed to the log message
            // after the wait.
            val ref = Ref.ObjectRef<Lifecycle.State>()
            ref.element = this@launchOnLifecycle.lifecycle.currentState

            // Poll until the owner is resumed or destroyed
            while (ref.element != Lifecycle.State.DESTROYED &&
                ref.element!!.compareTo(Lifecycle.State.RESUMED) < 0
            ) {
                delay(10)
                ref.element = this@launchOnLifecycle.lifecycle.currentState
            }

            logger.debug(LazyMessageSupplier(ref, 5))
            // DESTROYED sorts below RESUMED in the state order, which is why the loop tests it by
            // name. After the loop the state is RESUMED (the highest state) or DESTROYED, and only
            // RESUMED runs the block.
            if (ref.element!!.isAtLeast(Lifecycle.State.RESUMED)) {
                logger.debug(ScanStartedMessage(1))
                block()
            }
        }
    }
}
