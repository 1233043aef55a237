/*
 * Binds a fixed OpcOrderRequest to a two-argument selection callback, giving a one-argument
 * function that forwards each selected item along with that order.
 */
package app.community.screens

import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcOrderRequest

class OrderItemCallback(private val onItemSelected: (OpcOrderRequest, OpcOrderItemRequest) -> Unit, private val order: OpcOrderRequest) : (OpcOrderItemRequest) -> Unit {
    
    override fun invoke(item: OpcOrderItemRequest) {
        onItemSelected(order, item)
    }
}
