package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun TextFieldDecorator(
    state: y2.a0_2, innerTextField: @Composable () -> Unit
) {
    // Inner field is pinned to the box's top-start corner.
    androidx.compose.foundation.layout.Box(
        modifier = androidx.compose.ui.focus.c_2.a(state), contentAlignment = Alignment.TopStart
    ) {
        innerTextField()
    }
}
