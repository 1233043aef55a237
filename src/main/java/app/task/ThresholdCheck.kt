package app.task

import kotlinx.coroutines.CoroutineScope

/**
 * Reports whether the value read from the secure store has reached 100.
 */
class ThresholdCheck : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val now = System.currentTimeMillis()

        val dao = ApiClient.secureStore().delegateDao()
        return dao >= 100
    }
}
