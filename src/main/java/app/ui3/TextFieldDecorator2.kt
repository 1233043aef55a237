/*
 * Wraps a text field's inner content in a Box that carries the given FocusRequester, so callers
 * can request focus on it.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

class TextFieldDecorator2(private val focusRequester: FocusRequester) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Box(modifier = Modifier.focusRequester(focusRequester)) {
            innerTextField()
        }
    }
}
