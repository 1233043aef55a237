/*
 * Flow start action that sends a lazily built log message announcing that pass sync has started.
 */
package app.cyneza.ui2

import kotlinx.coroutines.flow.FlowCollector

class ShowLoadingFlowLambda(private val fragment: MobileAccessFragment) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        fragment.eventChannel.send { "startPassSync: pass sync started" }
    }
}
