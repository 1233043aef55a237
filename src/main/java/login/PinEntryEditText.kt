/*
 * Watches every text change and hands the full text to the single listener set, each time its
 * length equals pinLength.
 */
package login

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The one-time code field of the sign-up: reports the code once all its digits are typed.
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var onPinEntered: ((CharSequence) -> Unit)? = null

    var pinLength: Int = 6

    fun setOnPinEnteredListener(listener: (CharSequence) -> Unit) {
        onPinEntered = listener
    }

    fun clear() {
        setText(null)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // With pinLength 6, typing the sixth character fires the listener, and so does retyping it
        // after a delete; a pinLength of 0 or less never fires.
        if (text != null && pinLength > 0 && text.length == pinLength) onPinEntered?.invoke(text)
    }
}
