/*
 * Keyboard action that sends the text captured at construction to onSearch together with the list.
 */
package app.opc.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.snapshots.SnapshotStateList

class SearchKeyboardAction(
    private val onSearch: (String, SnapshotStateList<*>) -> Unit,
    private val text: String?,
    private val list: SnapshotStateList<*>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // A null text is sent as an empty string.
        val query = text.orEmpty()

        onSearch(query, list)

    }
}
