package app.cart.callback

import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.viewmodel.opc.CartViewModel

// Submits a cart item through the cart repository
internal class AddCartItemJob(
    val viewModel: CartViewModel,
    val spaceId: Long,
    val cartItem: OpcOrderItemRequest
) {
    /**
     * Unlike the save and cancel jobs, this does not reload orders afterwards.
     */
    suspend fun execute() {
        viewModel.repository.submitOrderItem(spaceId, cartItem)
    }
}
