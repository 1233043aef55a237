/*
 * Fills a lazy list in three parts: a store header, then either one row per order item or an
 * empty-cart message, then a closing divider. The header and the divider are added on every call.
 * The middle part depends on whether the order has any items.
 */
package app.community.screens

import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.model.domain.OpcRetailStore
import app.pelsano.details.NullReturningFunction
import app.ui3.IntIdentityFunction
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Lazy list content: the store header, the order's items (or an empty-cart message) and a closing item.
 */
class OrderItemsContent(
    val order: OpcOrderRequest?,
    val store: OpcRetailStore,
    val padding: Float,
    val onItemClick: (OpcOrderItemRequest, Int) -> Unit,
    val onViewReviews: (OpcOrderItemRequest) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val storeHeader = StoreHeaderItem(store)
        lazyListScope.item { with(storeHeader) { Content() } }
        // A null order or a null or empty item list falls to the empty-cart branch.
        val opcOrderItems = order?.opcOrderItems
        if (!opcOrderItems.isNullOrEmpty()) {
            val size = opcOrderItems.size
            val key = IntIdentityFunction()
            val contentType = NullReturningFunction()
            // All rows share one OrderItemsList, and each row draws the entry at its own index.
            val itemsList = OrderItemsList(opcOrderItems, onItemClick, onViewReviews)
            // The key and content-type functions are cast unchecked to the lambda types items()
            // takes.
            @Suppress("UNCHECKED_CAST")
            lazyListScope.items(size, key as (Int) -> Any, contentType as (Int) -> Any?) { index -> with(itemsList) { Content(index) } }
        } else {
            val emptyMessage = EmptyCartMessage(padding)
            lazyListScope.item { with(emptyMessage) { Content() } }
        }
        // The divider is added last, after either branch.
        lazyListScope.item(content = CartComposables.dividerContent)
    }
}
