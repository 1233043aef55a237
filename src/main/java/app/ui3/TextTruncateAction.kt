/*
 * Keeps only the first maxLength characters of each value, then passes that copy to callback.
 */
package app.ui3

import androidx.compose.ui.text.input.TextFieldValue

class TextTruncateAction(
    val maxLength: Int,
    val callback: Function1<TextFieldValue, Unit>
) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        callback.invoke(value.copy(text = value.text.take(maxLength)))
    }
}
