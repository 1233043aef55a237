/*
 * Renders one order line of a lazy list by index and wires quantity changes and removal to
 * OrderItemRow.
 */
package app.community.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.community.ui3.OrderItemRow
import com.jalletia.one.community.model.domain.OpcOrderItemRequest

class OrderItemsList(
    private val items: List<OpcOrderItemRequest>,
    private val onQuantityChange: (OpcOrderItemRequest, Int) -> Unit,
    private val onRemove: (OpcOrderItemRequest) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(orderItemIndex: Int) {
        // orderItemIndex must be within items, because an out-of-range index throws.
        val item = items[orderItemIndex]
        val itemModifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        // The wrapper is keyed on onQuantityChange and item, so it is rebuilt only when either one
        // changes. OrderItemRow therefore keeps the same callback across recompositions.
        val onQuantityChangeInternal =
            remember(onQuantityChange, item) {
                @Suppress("UNCHECKED_CAST")
                (OrderItemInvoker(onQuantityChange, item) as (Int) -> Unit)
            }
        OrderItemRow(item, itemModifier, onQuantityChangeInternal, onRemove)
    }
}
