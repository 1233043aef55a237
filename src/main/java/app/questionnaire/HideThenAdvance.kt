/*
 * Clears focus and hides the soft keyboard, then either passes one less than remaining to the
 * pager's g or, when remaining is zero or below, calls onFinished with true.
 */
package app.questionnaire

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideThenAdvance(
    private val controller: FocusManager,
    private val overlay: SoftwareKeyboardController?,
    private val remaining: Int,
    private val navigator: PagerState,
    private val onFinished: (Boolean) -> Unit
) {
    suspend fun run() {
        controller.clearFocus()
        overlay?.hide()
        if (remaining > 0) {
            navigator.g(remaining - 1)
        } else {
            onFinished(true)
        }
    }
}
