/*
 * Coroutine body that tells the service's mobile access manager to update its endpoint, passing
 * the service itself.
 */
package hid.service.callbacks

import com.jalletia.one.feature.hid.service.HidUpdateService
import kotlinx.coroutines.CoroutineScope

class HidServiceSyncLambda(
    val service: HidUpdateService,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        service.mobileAccessManager.updateEndpoint(service)
    }
}
