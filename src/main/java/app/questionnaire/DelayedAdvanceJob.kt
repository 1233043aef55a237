/*
 * Moves a paged questionnaire forward by one step: run clears focus, hides the soft keyboard, then
 * scrolls to the page after index unless index is the last of count pages. run suspends on
 * scrollToPage, so it must be called from a coroutine.
 */
package app.questionnaire

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class DelayedAdvanceJob(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val index: Int,
    private val count: Int,
    private val pager: PagerState,
) {
    suspend fun run() {
        focusManager.clearFocus()
        keyboardController?.hide()
        val lastIndex = this.count - 1
        if (this.index < lastIndex) {
            this.pager.scrollToPage(this.index + 1)
        }
    }
}
