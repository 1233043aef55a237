/*
 * Builds a suspend block that, when run in a coroutine scope, launches a job requesting data for
 * one order through the current API client.
 */
package app.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchTask(orderId: String): suspend CoroutineScope.() -> Job = {
    launch {
        System.currentTimeMillis()
        // A null client fails the launched job, so the exception reaches the scope, not whoever
        // invoked the block.
        val client = ApiClient.currentClient()
            ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        // The job only makes this call; its result is never returned.
        client.api.getSecretInfo(orderId)
    }
}
