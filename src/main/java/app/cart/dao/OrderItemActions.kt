/*
 * Adds or removes single items in a store's order by reading that store's orders for an office
 * centre, taking the newest one and saving a rewritten copy through the replacing insert.
 */
package app.cart.dao

import com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity
import com.jalletia.one.community.model.entity.OpcOrderRequestEntity
import java.util.UUID
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

val dispatcher: KLogger = KotlinLogging.logger { }

suspend fun OrderDao.addItemToOrder(officeCentreId: Long, userId: Long, order: OpcOrderItemRequestEntity) {
    dispatcher.debug { "Adding order item $order" }
    // Orders come back ascending by timestamp, so the last one is the newest; userId plays no part
    // in this lookup.
    val existingOrder = findOrders(officeCentreId, order.retailStoreId).lastOrNull()

    // An existing order gets the item appended and its timestamp moved to the item's; otherwise a
    // new order with a random session id is built from the item's store fields.
    val updatedOrder = existingOrder?.copy(
        orderTimestamp = order.orderTimestamp,
        opcOrderItems = existingOrder.opcOrderItems + order
    ) ?: OpcOrderRequestEntity(
        sessionId = UUID.randomUUID().toString(),
        orderTimestamp = order.orderTimestamp,
        name = order.retailStoreName,
        location = order.retailStoreLocation,
        image = order.retailStoreImage,
        retailStoreId = order.retailStoreId,
        opcOrderItems = listOf(order),
        officeCentreId = officeCentreId,
        userId = userId
    )

    dispatcher.debug { "Saving order $updatedOrder" }
    saveOrder(updatedOrder)
}

suspend fun OrderDao.removeItemFromOrders(officeCentreId: Long, order: OpcOrderItemRequestEntity) {
    dispatcher.debug { "Removing order item $order" }
    val existingOrder = findOrders(officeCentreId, order.retailStoreId).lastOrNull()

    // Keeps every item of the latest order except the one being removed
    val orderItems = buildList {
        existingOrder?.opcOrderItems?.forEach { orderItem ->
            dispatcher.debug { "Order item $orderItem" }
            dispatcher.debug { "Order item to remove $order" }
            // Items are matched by timestamp alone, so every item sharing the removed item's
            // timestamp is dropped.
            if (orderItem.orderTimestamp != order.orderTimestamp) add(orderItem)
        }
    }

    val updatedOrder = existingOrder?.copy(
        opcOrderItems = orderItems
    )

    dispatcher.debug { "Updated order $updatedOrder" }
    // With no order for the store nothing is written, while an emptied item list is still saved.
    updatedOrder?.let { saveOrder(it) }
}
