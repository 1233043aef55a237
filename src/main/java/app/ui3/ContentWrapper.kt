package app.ui3

import androidx.compose.runtime.Composable

class ContentWrapper(
    private val style: @Composable (String, Any?, Int) -> Unit,
    private val textProvider: (Any?) -> String,
    private val value: Any?,
    private val mode: Int,
    private val flags: Int,
) {
    /** Shows value through style, with the text that textProvider makes of it. */
    @Composable
    operator fun invoke() {
        style(textProvider.invoke(value), value, mode)
    }
}
