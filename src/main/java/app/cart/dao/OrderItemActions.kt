package app.cart.dao

import com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity
import com.jalletia.one.community.model.entity.OpcOrderRequestEntity
import java.util.UUID

val dispatcher: xn.a_2 = xn.b_2.a { }

suspend fun OrderDao.addItemToOrder(officeCentreId: Long, userId: Long, order: OpcOrderItemRequestEntity) {
    dispatcher.b { "Adding order item $order" }
    val existingOrder = findOrders(officeCentreId, order.retailStoreId).lastOrNull()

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

    dispatcher.b { "Saving order $updatedOrder" }
    saveOrder(updatedOrder)
}

suspend fun OrderDao.removeItemFromOrders(officeCentreId: Long, order: OpcOrderItemRequestEntity) {
    dispatcher.b { "Removing order item $order" }
    val existingOrder = findOrders(officeCentreId, order.retailStoreId).lastOrNull()

    // Keeps every item of the latest order except the one being removed
    val orderItems = buildList {
        existingOrder?.opcOrderItems?.forEach { orderItem ->
            dispatcher.b { "Order item $orderItem" }
            dispatcher.b { "Order item to remove $order" }
            if (orderItem.orderTimestamp != order.orderTimestamp) add(orderItem)
        }
    }

    val updatedOrder = existingOrder?.copy(
        opcOrderItems = orderItems
    )

    dispatcher.b { "Updated order $updatedOrder" }
    updatedOrder?.let { saveOrder(it) }
}
