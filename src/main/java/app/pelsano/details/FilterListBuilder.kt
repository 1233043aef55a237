/*
 * Fills a lazy list for the filter sheet in a fixed order: the "All" row, one row per levelItems
 * entry, then a divider. Only when selectedLevels holds at least one entry does it go on to add a
 * header, one row per categoryItems entry and a closing divider item.
 */
package app.pelsano.details

import androidx.compose.runtime.MutableState
import app.ui.StateLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyListScope

class FilterListBuilder(
    private val levelItems: SnapshotStateList<CategoryState>,
    private val selectedLevels: List<String>?,
    private val categoryItems: SnapshotStateList<LevelState>?,
    private val selectedCategories: MutableList<Long>,
    private val allSelected: MutableState<Boolean>,
    private val selectedCategoryIds: MutableList<String>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { AllFilterItem(allSelected, selectedCategories, levelItems)() }

        // Lazy list keys must be unique across the whole list, including the second items block
        // below, because a repeated key makes Compose throw.
        scope.items(
            levelItems.size,
            key = StateLambda(levelItems, 2), // Key lambda
            contentType = NullReturningFunction(), // ContentType lambda
            itemContent = FilterItemContent(
                allSelected,
                selectedCategories,
                levelItems
            ) // ItemContent
        )

        scope.item(content = FilterSheetComposables.dividerItem)

        if (selectedLevels.isNullOrEmpty()) return

        scope.item(content = FilterSheetComposables.levelsHeader)

        // A null categoryItems counts as zero rows, so the items block below adds nothing.
        val catSize = categoryItems?.size ?: 0
        scope.items(
            catSize,
            key = LabelFormatter(categoryItems) as (Int) -> Any, // Key lambda
            contentType = NullReturningFunction(), // ContentType lambda
            itemContent = ResponseItemContent(
                categoryItems,
                selectedCategoryIds
            ) // ItemContent
        )

        scope.item(content = FilterSheetComposables.spacer)
    }
}
