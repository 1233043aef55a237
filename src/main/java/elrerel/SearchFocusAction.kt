package elrerel

import androidx.appcompat.widget.PopupMenu

class SearchFocusAction(
    private val fragment: NewAdHocExtensionFragment,
    private val clearAction: PopupMenu,
) : () -> Unit {
    override fun invoke() {
        fragment.binding!!.searchField.requestFocus()

        // Null or whitespace-only input skips clearAction.
        if (!fragment.binding!!.searchInput.text.isNullOrBlank()) {
            clearAction.show()
        }
    }
}
