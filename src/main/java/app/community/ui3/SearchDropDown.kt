/*
 * Shows search suggestions in a LazyColumn at half opacity when disabled, and draws nothing when
 * the list is null or empty.
 */
package app.community.ui3

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.jalletia.one.community.model.domain.OpcSearchDropDown

@Composable
fun SearchDropDown(
    searchTerm:String,
    items: List<OpcSearchDropDown>?,
    modifier: Modifier,
    enabled: Boolean,
    onSearch: (String) -> Unit,
) {
    if (items == null || items.isEmpty()) return
    val alpha = if (enabled) 1f else 0.5f

    LazyColumn(
        modifier = modifier
            .then(Modifier.alpha(alpha)),

        content = remember(enabled, items, onSearch, searchTerm) {
            // Remembered with all four inputs as keys, so CategoryLazyListContent builds a new
            // content lambda only when one of them changes.
            CategoryLazyListContent(items, enabled, onSearch, searchTerm)
        }
    )
}
