/*
 * Draws one lazy-list row for the OpcItem at the given index. ItemWithRetailStore draws it with
 * 12dp horizontal and 4dp vertical padding, and clicks go to onStoreClick.
 */
package app.opc.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.community.ui3.ItemWithRetailStore
import com.jalletia.one.community.model.domain.OpcItem

class OpcItemRenderer(
    private val items: List<OpcItem>,
    private val onStoreClick: (OpcItem) -> Unit,
) {

    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must lie in 0 until items.size, or the lookup throws
        // IndexOutOfBoundsException.
        val item = items[index]
        // A tap on the card hands the item to onStoreClick.
        ItemWithRetailStore(
            item = item,
            onItemClick = onStoreClick,
            modifier = Modifier.Companion.padding(horizontal = 12.dp, vertical = 4.dp),
        )
    }
}
