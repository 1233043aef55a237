package app.community.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalletia.one.community.model.domain.OpcCategory

/**
 * Each category must have a non-null name, because the label uses name!! with no filter.
 * selectedIds is changed in place here by every click.
 */
@Composable
fun CategorySelector(
    categories: List<OpcCategory>,
    onCategoryClick: (List<Long>) -> Unit,
    enabled: Boolean,
    selectedIds: SnapshotStateList<Long>,
) {

    for (category in categories) {
        // remember is keyed on the category id, so the chip's starting value is read from selectedIds
        // only when that category first takes this slot.
        val mutableState = remember(category.id) { mutableStateOf(selectedIds.contains(category.id)) }
        val selected = mutableState.value

        CategoryButton(
            category.name!!,
            selected,
            enabled,
            remember(
                category,
                onCategoryClick
            ) {
                {
                    // Toggle the chip and report the updated selection
                    val nowSelected = !mutableState.value
                    mutableState.value = nowSelected
                    // Adding or removing the id keeps selectedIds matching the chip's new state.
                    if (nowSelected) selectedIds.add(category.id) else selectedIds.remove(category.id)
                    // toList hands the callback a copy of the selection rather than the live list.
                    onCategoryClick(selectedIds.toList())
                }
            },
        )
    }
}
