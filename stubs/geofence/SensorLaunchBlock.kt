// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package geofence

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The SDK's start-up coroutine of a sensor; it has nothing to start in this build. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SensorLaunchBlock(sensor: NativeSensor, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
}
