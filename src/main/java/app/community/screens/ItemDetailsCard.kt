/*
 * Shows one item as a card in a lazy list, using its first image, name, description and base
 * price.
 */
package app.community.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.community.ui3.ItemCard
import com.jalletia.one.community.model.domain.OpcItem

class ItemDetailsCard(
    private val item: OpcItem,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Only the first image is used, and imageUrl is null when images is null or empty. A
        // missing basePrice shows as 0.0.
        val itemImage = item.images?.firstOrNull()?.fullPath
        ItemCard(
            imageUrl = itemImage,
            name = item.name,
            desc = item.description,
            price = item.basePrice ?: 0.0,
            modifier = Modifier.padding(bottom = 12.dp),
        )
    }
}
