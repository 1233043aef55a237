/*
 * Checkbox callback that sets one item to the given value rather than flipping it. It updates
 * selectedIds the same way ToggleAllAction2 does, then recomputes allSelected.
 */
package app.pelsano.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class ToggleAllChangeHandler(
    private val item: CategoryState,
    private val selectedIds: MutableList<Long>,
    private val items: SnapshotStateList<CategoryState>,
    private val allSelected: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        item.selected.value = value
        val id = item.category.id
        if (item.isSelected()) {
            selectedIds.add(id ?: 0L)
        } else {
            selectedIds.remove(id ?: 0L)
        }
        // With three items of which two are selected, checking the third makes all() true. An
        // empty list also yields true.
        allSelected.value = items.all { it.isSelected() }
    }
}
