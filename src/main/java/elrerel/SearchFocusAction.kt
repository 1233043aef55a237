package elrerel

import androidx.appcompat.widget.PopupMenu

class SearchFocusAction(
    private val fragment: NewAdHocExtensionFragment,
    private val clearAction: PopupMenu,
) : () -> Unit {
    override fun invoke() {
        fragment.binding!!.endTimeEdit.requestFocus()

        // The end-time menu opens only once a start time is set.
        if (!fragment.binding!!.startTimeEdit.text.isNullOrBlank()) {
            clearAction.show()
        }
    }
}
