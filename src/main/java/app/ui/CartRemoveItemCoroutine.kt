/*
 * Removes one entry from a cart: it first drops it from the order held in orderState so the UI
 * updates at once, then deletes it on the server.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.viewmodel.opc.CartViewModel
import kotlinx.coroutines.launch

class CartRemoveItemCoroutine(
    private val order: OpcOrderRequest?,
    private val item: OpcOrderItemRequest,
    private val viewModel: CartViewModel,
    private val cartId: Long,
    private val orderState: MutableState<OpcOrderRequest?>,
) {
    suspend fun run() {
        order
            ?.copy(
                opcOrderItems = order.opcOrderItems.filter {
                    // An entry is kept unless both opcItemId and orderTimestamp match, so other
                    // timestamped entries of the same item stay in the order.
                    it.opcItemId != item.opcItemId || it.orderTimestamp != item.orderTimestamp
                },
            ).also {
                // the shared logger is read here but not used
                OpcTab.logger
                // Also runs when order is null, because also is a plain call on the nullable
                // result, so orderState is then set to null.
                orderState.value = it
            }
        // Awaited, so loadOrders runs after the removal finishes.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.removeCartItem(cartId, item)
        }.join()
        // Reached only after the IO removal job has joined, so the reload sees the deleted item.
        viewModel.loadOrders(cartId)
    }
}
