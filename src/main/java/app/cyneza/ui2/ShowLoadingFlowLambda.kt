package app.cyneza.ui2

import app.event.paging.NotifyListenerMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ignores the collector; the only effect is one message sent on the fragment's event channel.
 */
class ShowLoadingFlowLambda(private val fragment: MobileAccessFragment) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        fragment.eventChannel.send(NotifyListenerMessage(1))
    }
}
