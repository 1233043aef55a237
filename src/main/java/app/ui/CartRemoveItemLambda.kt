/*
 * Wraps CartRemoveItemCoroutine as a callback taking the order and the entry to remove; cart id,
 * view model and order state come from construction.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.viewmodel.opc.CartViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CartRemoveItemLambda(
    private val scope: CoroutineScope,
    private val viewModel: CartViewModel,
    private val cartId: Long,
    private val orderState: MutableState<OpcOrderRequest?>,
) : (
        OpcOrderRequest?,
        OpcOrderItemRequest,
    ) -> Unit {
    override fun invoke(
        order: OpcOrderRequest?,
        item: OpcOrderItemRequest,
    ) {
        // Launches and returns at once, so the state update, the server removal and the order
        // reload all happen later, inside the given scope.
        scope.launch {
            CartRemoveItemCoroutine(
                order = order,
                item = item,
                viewModel = viewModel,
                cartId = cartId,
                orderState = orderState,
            ).run()
        }
    }
}
