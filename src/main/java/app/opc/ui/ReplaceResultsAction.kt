/*
 * Replaces usersList with a search result and treats a null list as empty. It then forwards the
 * text and the original list, null included, to onSearchResultsUpdated.
 */
package app.opc.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

class ReplaceResultsAction(
    private val usersList: SnapshotStateList<Any?>,
    private val onSearchResultsUpdated: (String, List<*>?) -> Unit
) : (String, List<*>?) -> Unit {
    override fun invoke(text: String, list: List<*>?) {
        usersList.clear()
        usersList.addAll(list ?: emptyList())
        onSearchResultsUpdated(text, list)
    }
}
