package com.jalletia.one.community.viewmodel.opc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalletia.one.common.model.UiStateStatus
import com.jalletia.one.community.model.domain.OpcOrderRequest
import rx.LazyFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.cart.service.OrderItemService
import app.ui4.UiState
import app.util.DispatcherProvider
import app.cart.callback.AddCartItemJob
import app.cart.callback.SaveCartItemJob
import app.cart.callback.UpdateCartQuantityJob
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcRetailStore
import java.util.Date

/**
 * Holds one UiState of the order items. Each loadOrders call replaces the previous result, and
 * calls do not wait for one another.
 */
class CartViewModel(
    val dispatchers: DispatcherProvider,
    val repository: OrderItemService
) : ViewModel() {

    init {
        // Called for its side effect only; the returned value is not kept.
        LazyFactory.create { }
    }

    private val stateFlow = MutableStateFlow(UiState<List<OpcOrderRequest>>(data = null))
    val state = stateFlow

    fun loadOrders(orderId: Long) {
        viewModelScope.launch(dispatchers.io) {
            stateFlow.update { it.withStatus(UiStateStatus.LOADING) }
            try {
                // The fetch runs inside update, so it is repeated if the state changed meanwhile.
                stateFlow.update { UiState(UiStateStatus.SUCCESS, repository.fetchOrderItem(orderId) as List<OpcOrderRequest>) }
            } catch (e: Exception) {
                stateFlow.update {
                    // On failure any earlier data is dropped. The message is whatever the
                    // exception carried, possibly null.
                    UiState(UiStateStatus.ERROR, null, e.message)
                }
            }
        }
    }

    /** Adds the item to the cart of the office (AddCartItemJob). */
    suspend fun addCartItem(officeId: Long, item: OpcOrderItemRequest) = AddCartItemJob(this, officeId, item).execute()

    /** Removes the item from its store's order, then reloads the orders (SaveCartItemJob). */
    suspend fun removeCartItem(officeId: Long, item: OpcOrderItemRequest) = SaveCartItemJob(this, officeId, item).execute()

    /** Deletes the store's whole order, then reloads the orders (UpdateCartQuantityJob). */
    suspend fun updateCartQuantity(officeId: Long, storeId: Long) = UpdateCartQuantityJob(this, officeId, storeId).execute()

    fun deleteOrderRequest(officeId: Long, store: OpcRetailStore) {
        viewModelScope.launch(dispatchers.io) { updateCartQuantity(officeId, store.id) }
    }

    /** Replaces the item with a copy of the new quantity; returns the request as changed. */
    suspend fun changeCartItemQty(officeId: Long, request: OpcOrderRequest?, item: OpcOrderItemRequest?, quantity: Int?): OpcOrderRequest? {
        if (item == null || quantity == null) return request
        val changed = item.copy(orderTimestamp = Date().time, quantity = quantity)
        removeCartItem(officeId, item)
        addCartItem(officeId, changed)
        loadOrders(officeId)
        return request?.copy(opcOrderItems = request.opcOrderItems.filter { it.orderTimestamp != item.orderTimestamp } + changed)
    }

    /** Removes the item; returns the request without it. */
    suspend fun deleteItemFromCart(officeId: Long, request: OpcOrderRequest?, item: OpcOrderItemRequest?): OpcOrderRequest? {
        if (item == null) return request
        removeCartItem(officeId, item)
        return request?.copy(opcOrderItems = request.opcOrderItems.filter { it.orderTimestamp != item.orderTimestamp })
    }
}
