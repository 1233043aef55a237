package app.cart.callback

import com.jalletia.one.community.viewmodel.opc.CartViewModel

// Cancels an order item, then reloads the orders
internal class UpdateCartQuantityJob(
    val viewModel: CartViewModel,
    val orderItemId: Long,
    val quantity: Long
) {
    suspend fun execute() {
        viewModel.repository.cancelOrderItem(orderItemId, quantity)
        // The reload runs after the cancel returns; if the cancel throws, no reload happens.
        viewModel.loadOrders(orderItemId)
    }
}
