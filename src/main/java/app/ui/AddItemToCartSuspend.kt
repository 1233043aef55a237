package app.ui

import androidx.lifecycle.viewModelScope
import res.StringResIds
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.viewmodel.opc.CartViewModel
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AddItemToCartSuspend(
    private val model: CartViewModel,
    private val officeId: Long,
    private val item: com.jalletia.one.community.model.domain.OpcOrderItemRequest,
    private val activity: MainActivity?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // addCartItem runs on the io dispatcher and this call waits for it before continuing;
        // if it fails, the exception propagates and the steps below are skipped.
        withContext(model.dispatchers.io) { model.addCartItem(officeId, item) }
        // Waits 500 ms before reloading orders; the add has already finished at this point.
        kotlinx.coroutines.delay(500)
        model.loadOrders(officeId)

        // The snackbar appears only when the add succeeded and an activity is present.
        activity?.showSnackbar(StringResIds.item_added_to_cart)
    }
}
