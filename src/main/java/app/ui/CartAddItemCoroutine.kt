package app.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.viewmodel.opc.CartViewModel
import java.util.Date
import kotlinx.coroutines.launch

class CartAddItemCoroutine(
    private val viewModel: CartViewModel,
    private val cartId: Long,
    private val item: OpcOrderItemRequest,
    private val order: OpcOrderRequest?,
    private val quantity: Int,
    private val orderState: MutableState<OpcOrderRequest?>,
) {
    suspend fun run() {
        // Removal and re-add run as separate launches on the IO dispatcher. The re-add waits for
        // the removal, and both finish before loadOrders is called.
        val removeJob = viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.removeCartItem(cartId, item)
        }
        val updatedItem = item.copy(
            orderTimestamp = Date().time,
            quantity = quantity,
        )
        // Drops the item's line, matched on both opcItemId and orderTimestamp, then appends it
        // with a fresh timestamp and the new quantity. A null order leaves orderState unchanged.
        order
            ?.copy(
                opcOrderItems = order.opcOrderItems.filter {
                    it.opcItemId != item.opcItemId || it.orderTimestamp != item.orderTimestamp
                } + updatedItem,
            ).also {
                // the shared logger is read here but not used
                OpcTab.logger
                orderState.value = it
            }
        val addJob = viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            removeJob.join()
            viewModel.addCartItem(cartId, updatedItem)
        }
        addJob.join()
        viewModel.loadOrders(cartId)
    }
}
