package app.opc.ui

import androidx.compose.foundation.text.KeyboardActionScope
import compose.snapshots.ChatItemList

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
