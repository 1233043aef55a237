package app.opc.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.snapshots.SnapshotStateList as ChatItemList

class SearchKeyboardAction(
    private val onSearch: (String, ChatItemList<*>) -> Unit,
    private val text: String?,
    private val list: ChatItemList<*>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // A null text is searched as the empty string rather than skipped.
        val query = text.orEmpty()

        onSearch(query, list)

    }
}
