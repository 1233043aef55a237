package app.ui

import androidx.lifecycle.viewModelScope
import res.StringResIds
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.viewmodel.opc.CartViewModel
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AddItemToCartSuspend(
    private val model: CartViewModel,
    private val officeId: Long,
    private val item: com.jalletia.one.community.model.domain.OpcOrderItemRequest,
    private val activity: MainActivity?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // addCartItem runs in its own coroutine on the io dispatcher, so this call does not wait
        // for it before continuing.
        model.viewModelScope.launch(model.dispatchers.io) { model.addCartItem(officeId, item) }
        // Waits 500 ms before reloading orders; it is a fixed pause and does not wait for the add
        // to finish.
        kotlinx.coroutines.delay(500)
        model.loadOrders(officeId)

        // The snackbar appears only when an activity is present.
        activity?.showSnackbar(StringResIds.item_added_to_cart)
    }
}
