// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package geofence

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The SDK's background task for stale stored data; it has nothing to refresh in this build. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StaleDataTask(sensor: NativeSensor, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
}
