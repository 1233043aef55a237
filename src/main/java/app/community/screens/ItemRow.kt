/*
 * Lazy-list row that draws one OpcItem as a full-width ItemCard with 16dp side and 12dp bottom
 * padding, passing onClick through as the card's click handler.
 */
package app.community.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.community.ui3.ItemCard
import com.jalletia.one.community.model.domain.OpcItem

class ItemRow(private val item: OpcItem, private val onClick: (OpcItem) -> Unit) {
    
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The LazyItemScope argument is not read; the row only uses the item and callback given to
        // the constructor.
        val item = item
        val onClick = onClick
        ItemCard(
            item = item,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            onItemClick = onClick
        )
    }
}
