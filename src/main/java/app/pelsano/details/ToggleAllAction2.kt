/*
 * Flips one item's selection and mirrors the change in selectedIds, then recomputes allSelected
 * from the whole list.
 */
package app.pelsano.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class ToggleAllAction2(
    private val item: CategoryState,
    private val selectedIds: MutableList<Long>,
    private val items: SnapshotStateList<CategoryState>,
    private val allSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val wasSelected = item.isSelected()
        item.selected.value = !wasSelected

        val id = item.category.id
        // Branches on the state after the flip. A null id is stored as 0L, add appends even a
        // value already in the list, and remove drops only one occurrence.
        if (item.isSelected()) {
            selectedIds.add(id ?: 0L)
        } else {
            selectedIds.remove(id ?: 0L)
        }

        // "All" stays checked only while every item is selected
        allSelected.value = items.all { it.isSelected() }
    }
}
