/*
 * Wraps a cart addition as a function value: each call with an order item launches one coroutine
 * in the given scope that runs AddOrderItemTask.
 */
package app.ui

import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.viewmodel.opc.CartViewModel
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Adds an order item to the cart in a new coroutine. */
class CartItemHandler(
    private val scope: CoroutineScope,
    private val cartViewModel: CartViewModel,
    private val targetId: Long,
    private val activity: MainActivity?,
) : (OpcOrderItemRequest) -> Unit {

    override fun invoke(item: OpcOrderItemRequest) {
        // Returns at once; the item is added later inside the coroutine, so callers get no result
        // or error here.
        scope.launch(block = AddOrderItemTask(cartViewModel, targetId, item, activity))
    }
}
