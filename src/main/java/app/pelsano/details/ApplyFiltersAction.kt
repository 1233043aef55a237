/*
 * When invoked, starts ClearFiltersAction as a coroutine in the given scope and hands it every
 * list and state holder this action was built with. invoke returns at once and does not wait for
 * that coroutine.
 */
package app.pelsano.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApplyFiltersAction(
    private val scope: CoroutineScope,
    private val items: SnapshotStateList<CategoryState>,
    private val levels: SnapshotStateList<LevelState>?,
    private val categories: MutableList<Long>,
    private val selectedIds: MutableList<String>,
    private val allSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = ClearFiltersAction(items, levels, categories, selectedIds, allSelected))
    }
}
