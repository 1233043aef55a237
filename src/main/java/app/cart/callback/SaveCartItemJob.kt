/*
 * Updates a customer's order item through the repository, then reloads that customer's orders once
 * the update returns.
 */
package app.cart.callback

import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.viewmodel.opc.CartViewModel

// Updates a cart item, then reloads the orders
internal class SaveCartItemJob(
    val viewModel: CartViewModel,
    val customerId: Long,
    val cartItem: OpcOrderItemRequest
) {
    suspend fun execute() {
        viewModel.repository.updateOrderItem(customerId, cartItem)
        viewModel.loadOrders(customerId)
    }
}
