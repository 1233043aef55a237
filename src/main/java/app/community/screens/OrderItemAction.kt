/*
 * Binds a fixed OpcOrderRequest to a three-argument update callback, giving a two-argument
 * function that forwards each item and index along with that order.
 */
package app.community.screens

import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcOrderRequest

class OrderItemAction(private val onUpdate: (OpcOrderRequest, OpcOrderItemRequest, Int) -> Unit, private val order: OpcOrderRequest) : (OpcOrderItemRequest, Int) -> Unit {
    
    override fun invoke(item: OpcOrderItemRequest, index: Int) {
        onUpdate(order, item, index)
    }
}
