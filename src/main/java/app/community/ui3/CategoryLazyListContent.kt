/*
 * Adapts a list of OpcSearchDropDown entries into a LazyListScope builder: invoking it adds one
 * lazy item per entry, each rendered by SearchDropDownItems with the shared selected flag, onClick
 * and label.
 */
package app.community.ui3

import androidx.compose.foundation.lazy.LazyListScope
import com.jalletia.one.community.model.domain.OpcSearchDropDown

class CategoryLazyListContent(
    val items: List<OpcSearchDropDown>,
    val selected: Boolean,
    val onClick: (String) -> Unit,
    val label: String
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        val itemContent = SearchDropDownItems(items, selected, onClick, label)
        lazyList.items(
            count = items.size,
            key = null,
            contentType = { null },
            itemContent = { index -> itemContent(this, index) }
        )
    }
}
