/*
 * Handles a store selection by updating that store's cart quantity on an io coroutine, reloading
 * the cart orders and emptying the current order's items.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.viewmodel.opc.CartViewModel
import kotlinx.coroutines.launch

internal class StoreSelectedHandler(
    private val cart: CartViewModel,
    private val officeId: Long,
    private val orderState: MutableState<OpcOrderRequest?>
) : (OpcRetailStore) -> Unit {
    override fun invoke(store: OpcRetailStore) {
        val id = store.id
        cart.viewModelScope.launch(cart.dispatchers.io) { cart.updateCartQuantity(officeId, id) }
        // Called without waiting for the launched update, so this reload can run before the
        // quantity change lands.
        cart.loadOrders(officeId)

        val order = orderState.value
        // Keeps the order but with no items; a null order stays null.
        orderState.value = order?.copy(opcOrderItems = emptyList())
    }
}
