/*
 * Invoking with an order request stores it in requestState, then sets visibleState to true.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.model.domain.OpcOrderRequest

class OrderRequestHandler(private val requestState: MutableState<OpcOrderRequest>, private val visibleState: MutableState<Boolean>) : Function1<OpcOrderRequest, Unit> {
    override fun invoke(p1: OpcOrderRequest) {
        requestState.value = p1
        visibleState.value = true
    }
}
