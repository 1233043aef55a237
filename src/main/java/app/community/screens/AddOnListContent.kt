/*
 * Fills a lazy list. A checkout button always comes first, followed by one row per add-on, or by a
 * single empty-cart row when there are none.
 */
package app.community.screens

import androidx.compose.foundation.lazy.LazyListScope
import app.pelsano.details.NullReturningFunction
import com.jalletia.one.community.model.domain.OpcItemAddOn

class AddOnListContent(
    private val items: List<OpcItemAddOn>?,
    private val onEmptyAction: () -> Unit,
    private val emptyPadding: Float,
    private val selectedIds: List<Long>,
    private val onItemSelected: (Long) -> Unit,
) {
    operator fun LazyListScope.invoke() {

        item {
            CheckoutButtonItem(onCheckout = onEmptyAction)
        }

        // A null list and an empty list both lead to the empty-cart row.
        if (!items.isNullOrEmpty()) {
            // Each row receives a one-element list holding the add-on at its index, together with
            // the same required ids and selection callback.
            items(
                count = items.size,
                key = OrderSessionIdGetter(items) as (Int) -> Any,
                contentType = NullReturningFunction(),
            ) { index ->
                OrderRequestItems(
                    addOns = listOf(items[index]),
                    requiredAddOnIds = selectedIds,
                    onAddOnSelected = onItemSelected
                )
            }
        } else {
            item {
                EmptyCartItem(
                    minHeight = emptyPadding
                )
            }
        }
    }
}
