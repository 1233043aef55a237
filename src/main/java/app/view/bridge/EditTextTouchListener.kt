/*
 * Turns a finger lift on the wrapped EditText into performClick. Touches on any other view, and
 * other actions, pass through unhandled.
 */
package app.view.bridge

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

internal class EditTextTouchListener(private val editText: EditText) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (v == editText && event.actionMasked == MotionEvent.ACTION_UP) {
            editText.performClick()
            // Returning true consumes the up event, so the EditText's own onTouchEvent does not
            // receive it.
            return true
        }
        return false
    }
}
