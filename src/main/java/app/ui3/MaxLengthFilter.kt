/*
 * A function object that passes each text field value on to onValueChange with its text cut to the
 * first maxLength characters.
 */
package app.ui3

import androidx.compose.ui.text.input.TextFieldValue

class MaxLengthFilter(
    private val maxLength: Int,
    private val onValueChange: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(input: TextFieldValue) {
        val truncated = input.copy(text = input.text.take(maxLength))
        onValueChange(truncated)
    }
}
