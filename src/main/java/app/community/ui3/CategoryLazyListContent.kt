package app.community.ui3

import androidx.compose.foundation.lazy.LazyListScope

class CategoryLazyListContent(
    val items: List<CategoryItem<Any>>,
    val selected: Boolean,
    val onClick: (id: Any) -> Unit,
    val label: String
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        lazyList.items(
            count = items.size,
            key = { index -> items[index].id },
            contentType = { null },
            itemContent = FacilityAdapter(items, selected, onClick, label)
        )
    }
}
