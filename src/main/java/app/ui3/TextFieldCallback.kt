/*
 * Serves two callback modes from one class, picked by the constructor used. Mode 0 stores an
 * incoming TextFieldValue and mirrors its text into a String state. Mode 1 sets or clears an
 * EditText error through a validator. Fields are typed loosely and cast back in invoke, so each
 * mode works only with the argument type its constructor expects.
 */
package app.ui3

import android.widget.EditText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldCallback : (Any?) -> Any? {

    val mode: Int
    val holder: Any
    val target: Any
    val callback: Function1<*, *>

    constructor(
        tag: MutableState<TextFieldValue>,
        bg: MutableState<String>,
        content: (String) -> Unit,
    ) {
        mode = 0
        target = tag
        holder = bg
        callback = content
    }

    constructor(wToEffectiveDensity: EditText, contentDescription: String, onValidate: (String) -> Boolean) {
        mode = 1
        target = wToEffectiveDensity
        holder = contentDescription
        callback = onValidate
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val tag = target as MutableState<TextFieldValue>
                val bg = holder as MutableState<String>
                val content = callback as (String) -> Unit
                val result = (p1 as TextFieldValue)
                tag.value = result
                // The comparison must come before bg is overwritten, or changed would always be
                // false; if only the selection moves and "ab" stays "ab", content is not called.
                val changed = bg.value != result.text
                bg.value = result.text
                if (changed) {
                    content(result.text)
                }
            }

            else -> {
                val wToEffectiveDensity = target as EditText
                val contentDescription = holder as String
                val onValidate = callback as (String) -> Boolean
                val contentId = p1 as String
                // A validator returning true clears the error, and false shows contentDescription
                // as the error text.
                wToEffectiveDensity.error = if (onValidate(contentId)) null else contentDescription
            }
        }
        // Both modes return Unit.
        return Unit
    }
}
