/*
 * Acts as a suspending block yet calls nothing that suspends, so it finishes in one step. Flags
 * are reset in place through list iterators, so the category and level lists keep the same items
 * in the same order.
 */
package app.pelsano.details

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList

// Clears every category and level selection, hides the sheet and empties the selected id and name lists.
class ClearFiltersAction(
  val categoryStates: SnapshotStateList<CategoryState>,
  val filterStates: SnapshotStateList<LevelState>?,
  val selectedIds: MutableList<Long>,
  val selectedNames: MutableList<String>,
  val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val categoryIterator = categoryStates.listIterator()
    while (categoryIterator.hasNext()) {
      categoryIterator.next().selected.value = false
    }
    // A null level list is skipped, while categories are always reset.
    if (filterStates != null) {
      val filterIterator = filterStates.listIterator()
      while (filterIterator.hasNext()) {
        filterIterator.next().selected.value = false
      }
    }
    visible.value = false
    selectedIds.clear()
    selectedNames.clear()
  }
}
