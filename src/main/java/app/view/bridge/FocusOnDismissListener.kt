package app.view.bridge

import androidx.appcompat.widget.v0_2
import com.jalletia.one.viewxt.TimePicker

internal class FocusOnDismissListener(private val layout: TimePicker.IntervalTimePickerLayout) : v0_2.a_2 {
    override fun onDismiss() {
        // Throws if binding was already cleared when the dismiss arrives.
        layout.binding!!.minute.requestFocus()
    }
}
