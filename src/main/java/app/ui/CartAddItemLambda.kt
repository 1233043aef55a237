/*
 * Wraps CartAddItemCoroutine as a callback taking order, item and new quantity, while cart id,
 * view model and order state stay fixed from construction.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.viewmodel.opc.CartViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CartAddItemLambda(
    private val scope: CoroutineScope,
    private val viewModel: CartViewModel,
    private val cartId: Long,
    private val orderState: MutableState<OpcOrderRequest?>,
) : (
        OpcOrderRequest?,
        OpcOrderItemRequest,
        Int,
    ) -> Unit {
    override fun invoke(
        order: OpcOrderRequest?,
        item: OpcOrderItemRequest,
        quantity: Int,
    ) {
        // Launches and returns at once, so the order state and server cart change only later,
        // inside the given scope.
        scope.launch {
            CartAddItemCoroutine(
                viewModel = viewModel,
                cartId = cartId,
                item = item,
                order = order,
                quantity = quantity,
                orderState = orderState,
            ).run()
        }
    }
}
