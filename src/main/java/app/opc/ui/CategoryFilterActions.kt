package app.opc.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/** A tap on the category filter's "All" row: flips the all state and applies it to every category (SelectAllAction). */
internal fun CircularsDetailFragment(allToggle: MutableState<Boolean>, selectedIds: List<*>, items: SnapshotStateList<*>) {
    SelectAllAction(allToggle, selectedIds, items).invoke()
}

/**
 * The "All" row's checkbox: a checkbox reports the inverted value, so it sets the all state to !allToggle.value
 * and applies it to every category (SelectAllToggle).
 */
internal fun AlertDialogButtons(allToggle: MutableState<Boolean>, selectedIds: List<*>, items: SnapshotStateList<*>) {
    SelectAllToggle(allToggle, selectedIds, items).invoke(!allToggle.value)
}

/** One category row of the filter list: CategoryListItem, whose arguments it takes in the other order. */
internal class RequestContext(
    private val allSelected: MutableState<Boolean>,
    private val selectedIds: List<*>,
    private val categories: SnapshotStateList<*>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        CategoryListItem(
            categories = categories as SnapshotStateList<CategoryState>,
            selectedIds = selectedIds as MutableList<Long>,
            menuOpen = allSelected,
        )(scope, index)
    }
}
