package app.ui

import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.viewmodel.opc.CartViewModel
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.coroutineScope

/** Adds the item to the cart, reloads the orders and tells the user (AddItemToCartSuspend). */
suspend fun CartViewModel.addItemToCart(activity: MainActivity?, officeId: Long, item: OpcOrderItemRequest) =
    coroutineScope { AddItemToCartSuspend(this@addItemToCart, officeId, item, activity).invoke(this) }
