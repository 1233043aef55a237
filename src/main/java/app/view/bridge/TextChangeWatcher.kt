/*
 * TextWatcher that hands the whole current text to a listener after each change; the before and
 * during callbacks do nothing.
 */
package app.view.bridge

import android.text.Editable
import android.text.TextWatcher

internal class TextChangeWatcher(private val listener: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        listener.invoke(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
