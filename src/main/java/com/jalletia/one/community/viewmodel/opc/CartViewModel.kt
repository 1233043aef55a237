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
}
