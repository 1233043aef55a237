package app.opc.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.community.ui3.ItemWithRetailStore
import com.jalletia.one.community.model.domain.OpcItem

/**
 * One row of an OPC item list (LazyItemsContent, keyed by the OpcItem's id): the item's card, drawn as
 * OpcItemRenderer draws it; a tap hands the item to onClick.
 */
@Composable
internal fun OpcListItem(item: Any, onClick: (Any) -> Unit) {
    ItemWithRetailStore(
        item = item as OpcItem,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        onItemClick = onClick,
    )
}
