package app.community.screens

import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.model.domain.OpcRetailStore
import app.pelsano.details.NullReturningFunction
import app.ui3.IntIdentityFunction
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Lazy list content: the store header, the order's items (or an empty-cart message) and a closing item.
 */
class OrderItemsContent(
    val order: OpcOrderRequest?,
    val store: OpcRetailStore,
    val padding: Float,
    val onItemClick: Function2<*, *, *>,
    val onViewReviews: Function1<*, *>,
) : Function1<LazyListScope, Unit> {
    /**
     * The store header always comes first and the divider always comes last, whatever the order
     * holds.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        val storeHeader = StoreHeaderItem(store)
        LazyListScope.a(lazyListScope, null, ComposableLambdaImpl(-1838931233, storeHeader, true), 3)
        // A null order, null items and an empty item list all show EmptyCartMessage. padding is
        // used only on that path.
        val opcOrderItems = order?.opcOrderItems
        if (!opcOrderItems.isNullOrEmpty()) {
            val size = opcOrderItems.size
            val key = IntIdentityFunction()
            val contentType = NullReturningFunction()
            val itemsList = OrderItemsList(opcOrderItems, onItemClick, onViewReviews)
            // size sets the item count, so the list built at the previous line needs the same
            // opcOrderItems.
            lazyListScope.b(size, key, contentType, ComposableLambdaImpl(-1017568244, itemsList, true))
        } else {
            val emptyMessage = EmptyCartMessage(padding)
            LazyListScope.a(lazyListScope, null, ComposableLambdaImpl(-1584542982, emptyMessage, true), 3)
        }
        LazyListScope.a(lazyListScope, null, CartComposables.dividerContent, 3)
    }
}
