package app.community.screens

import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.model.domain.OpcRetailStore
import app.pelsano.details.NullReturningFunction
import app.ui3.IntIdentityFunction

/**
 * Lazy list content: the store header, the order's items (or an empty-cart message) and a closing item.
 */
class OrderItemsContent(
    val order: OpcOrderRequest?,
    val store: OpcRetailStore,
    val padding: Float,
    val onItemClick: Function2<*, *, *>,
    val onViewReviews: Function1<*, *>,
) : Function1<r1.d0_2, Unit> {
    /**
     * The store header always comes first and the divider always comes last, whatever the order
     * holds.
     */
    override fun invoke(lazyListScope: r1.d0_2) {
        val storeHeader = StoreHeaderItem(store)
        r1.d0_2.a(lazyListScope, null, o2.b_2(-1838931233, storeHeader, true), 3)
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
            lazyListScope.b(size, key, contentType, o2.b_2(-1017568244, itemsList, true))
        } else {
            val emptyMessage = EmptyCartMessage(padding)
            r1.d0_2.a(lazyListScope, null, o2.b_2(-1584542982, emptyMessage, true), 3)
        }
        r1.d0_2.a(lazyListScope, null, CartComposables.dividerContent, 3)
    }
}
