/*
 * Flow completion handler: ignores the cause and sends one status message whether the flow
 * finished normally or failed.
 */
package app.cyneza.ui2

import kotlinx.coroutines.flow.FlowCollector

class FlowErrorHandlerLambda(private val fragment: MobileAccessFragment) : suspend (FlowCollector<Unit>, Throwable?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Unit>,
        error: Throwable?
    ) {
        fragment.eventChannel.send(FlowStatusMessage(0))
    }
}
