package app.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Starts loading the secure store's data in the given scope without waiting for it.
 */
class AsyncLauncher : suspend (CoroutineScope) -> Deferred<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Deferred<Unit> {
        return scope.async {
            System.currentTimeMillis()
            ApiClient.secureStore().dao.load()
        }
    }
}
