/*
 * Wraps a field's inner content in a top-start Box that carries the given FocusRequester, so
 * callers can move focus to this field through it.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

@Composable
fun TextFieldDecorator(
    state: FocusRequester, innerTextField: @Composable () -> Unit
) {
    androidx.compose.foundation.layout.Box(
        modifier = Modifier.focusRequester(state), contentAlignment = Alignment.TopStart
    ) {
        innerTextField()
    }
}
