/*
 * Declares suspend calls that fetch, submit, update and cancel an order item by id; every result
 * is typed Any, so callers must cast it.
 */
package app.cart.service

import com.jalletia.one.community.model.domain.OpcOrderItemRequest

interface OrderItemService {
    suspend fun fetchOrderItem(orderItemId: Long): Any

    suspend fun submitOrderItem(
        orderItemId: Long,
        request: OpcOrderItemRequest,
    ): Any

    suspend fun cancelOrderItem(
        orderItemId: Long,
        quantity: Long,
    ): Any

    suspend fun updateOrderItem(
        orderItemId: Long,
        request: OpcOrderItemRequest,
    ): Any
}
