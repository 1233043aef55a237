/*
 * Suspend function object that clears every category state's selected flag, then empties the label
 * list it was given.
 */
package app.community.postsheet

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

class ResetPdfStateAction(
    private val states: SnapshotStateList<CategoryState>,
    private val labels: MutableList<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (state in states) {
            state.selected.value = false
        }
        labels.clear()
    }
}
