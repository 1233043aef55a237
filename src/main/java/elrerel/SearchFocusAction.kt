package elrerel

import androidx.appcompat.widget.v0_2

class SearchFocusAction(
    private val fragment: NewAdHocExtensionFragment,
    private val clearAction: v0_2,
) : () -> Unit {
    override fun invoke() {
        fragment.binding!!.searchField.requestFocus()

        // Null or whitespace-only input skips clearAction.
        if (!fragment.binding!!.searchInput.text.isNullOrBlank()) {
            clearAction.a()
        }
    }
}
