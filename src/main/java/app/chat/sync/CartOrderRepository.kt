/*
 * Implements the cart order-item service on top of the local CartDb, sending each operation
 * straight to cartDao. Loading and adding are scoped to the user id that authRepository reports at
 * the moment of the call, while cancelling and updating go by order ids alone. Item requests are
 * turned into database entities with toEntity before they are written. Stored summaries are copied
 * field by field into request models on the way out.
 */
package app.chat.sync

import auth.AuthRepository
import app.cart.dao.addItemToOrder
import app.cart.dao.removeItemFromOrders
import app.cart.mapper.toEntity
import app.cart.service.OrderItemService as CartRepository
import rx.LazyFactory
import app.util.DispatcherProvider
import com.jalletia.one.community.db.CartDb
import com.jalletia.one.community.model.domain.OpcOrderItemAddOnOptionRequest
import com.jalletia.one.community.model.domain.OpcOrderItemAddOnRequest
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcOrderRequest

/**
 * Keeps no state beyond its constructor dependencies, so every call reads the current user again
 * instead of caching it.
 */
internal class CartOrderRepository(
    private val cartDb: CartDb,
    private val authRepository: AuthRepository,
    private val dispatchers: DispatcherProvider,) : CartRepository {

    init {
        LazyFactory.create { }
    }

    /**
     * Returns only the orders stored for orderId under the current authRepository.currentUserId(), and an
     * empty list when none match. Add-on lists and option lists that are null stay null rather
     * than becoming empty, so callers must check for null at both levels.
     */
    override suspend fun fetchOrderItem(orderId: Long): List<OpcOrderRequest> {
        // The user id is read once per call, so each result belongs to a single user even if the
        // signed-in user changes later.
        return cartDb.cartDao.loadOrderSummaries(orderId,authRepository.currentUserId()).map{
            // Each stored summary becomes exactly one request, and map keeps the DAO's order at
            // every nesting level, so callers see items, add-ons and options in their stored
            // sequence.
            OpcOrderRequest(
                sessionId = it.sessionId,
                orderTimestamp = it.orderTimestamp,
                name = it.name,
                location = it.location,
                image = it.image,
                retailStoreId = it.retailStoreId,
                opcOrderItems = it.opcOrderItems.map { item ->
                    OpcOrderItemRequest(
                        orderTimestamp = item.orderTimestamp,
                        retailStoreId = item.retailStoreId,
                        retailStoreName = item.retailStoreName,
                        retailStoreLocation = item.retailStoreLocation,
                        retailStoreImage = item.retailStoreImage,
                        image = item.image,
                        name = item.name,
                        basePrice = item.basePrice,
                        opcItemId = item.opcItemId,
                        quantity = item.quantity,
                        opcOrderItemAddOns = item.opcOrderItemAddOns?.map { itemAddOn->
                            OpcOrderItemAddOnRequest(
                                opcItemAddOnId = itemAddOn.opcItemAddOnId,
                                opcOrderItemAddOnOptions = itemAddOn.opcOrderItemAddOnOptions?.map {itemAddOnOption ->
                                    OpcOrderItemAddOnOptionRequest(
                                        name = itemAddOnOption.name,
                                        price = itemAddOnOption.price,
                                        opcItemAddOnOptionId = itemAddOnOption.opcItemAddOnOptionId,
                                    )
                                }
                            )
                        }
                    )
                },
                officeCentreId = it.officeCentreId,
                userId = it.userId,
            )
        }
    }

    override suspend fun submitOrderItem(orderId: Long, orderItem: OpcOrderItemRequest) {
        // The item is tied to both the order and the current user, matching the pair that
        // fetchOrderItem filters on, so a newly added item shows up in the next fetch for that
        // user.
        cartDb.cartDao.addItemToOrder(orderId, authRepository.currentUserId(),orderItem.toEntity())
    }

    override suspend fun cancelOrderItem(orderId: Long, opcOrderId: Long) {
        // Only the two ids reach the DAO, so which rows are deleted depends on them alone and not
        // on the current user.
        cartDb.cartDao.deleteOrders(orderId, opcOrderId)
    }

    override suspend fun updateOrderItem(orderId: Long, orderItem: OpcOrderItemRequest) {
        // The converted entity goes to removeItemFromOrders together with orderId, and no user id
        // is passed here.
        cartDb.cartDao.removeItemFromOrders(orderId, orderItem.toEntity())
    }
}
