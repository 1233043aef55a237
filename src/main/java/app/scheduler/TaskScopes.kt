/*
 * Runs caller-supplied blocks on three IO-dispatched scopes, each with its own SupervisorJob so
 * one failing block does not cancel the others in that scope. All scopes share one ErrorHandler
 * for uncaught failures. launchAction never tracks its jobs, while the two idle-guarded launchers
 * keep their last Job in secondaryJob or primaryJob and skip new requests while that Job is
 * active.
 */
package app.scheduler

import android.telephony.cdma.CdmaCellLocation
import android.view.ViewConfiguration
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class TaskScopes {
    /**
     * One handler instance is shared by all three scopes, registered under the
     * CoroutineExceptionHandler key.
     */
    private val errorHandler =
        ErrorHandler(CoroutineExceptionHandler)

    var primaryJob: Job? = null

    val primaryScope =
        CoroutineScope(
            Dispatchers.IO +
                    SupervisorJob() + errorHandler
        )

    val backgroundScope =
        CoroutineScope(
            Dispatchers.IO +
                    SupervisorJob() + errorHandler
        )

    val retryScope =
        CoroutineScope(
            Dispatchers.IO +
                    SupervisorJob() + errorHandler
        )

    var secondaryJob: Job? = null

    fun launchAction(action: () -> Unit) {
        primaryScope.launch { action() }
    }

    // Does nothing while the previous run is still active.
    fun launchIfIdle(action: () -> Unit) {
        if (secondaryJob?.isActive == true) return
        secondaryJob = retryScope.launch { action() }
    }

    // Does nothing while the previous run is still active.
    fun launchDelayedIfIdle(delayMillis: Long, action: () -> Unit) {
        if (primaryJob?.isActive == true) return
        // The job is active during the delay too, so with delayMillis 500, calls at 0 ms and 100
        // ms give one run at about 500 ms.
        primaryJob = backgroundScope.launch {
            delay(delayMillis)
            action()
        }
    }

    class ErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        // Failures in these scopes are not rethrown.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ViewConfiguration.getKeyRepeatDelay()
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
        }
    }
}
