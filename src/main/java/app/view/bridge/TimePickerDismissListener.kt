/*
 * When the popup menu closes, focus moves to the time picker's root view; a null binding throws.
 */
package app.view.bridge

import androidx.appcompat.widget.PopupMenu
import com.jalletia.one.viewxt.TimePicker

class TimePickerDismissListener(
    val pickerLayout: TimePicker.IntervalTimePickerLayout,
) : PopupMenu.OnDismissListener {

    override fun onDismiss(menu: PopupMenu) {
        pickerLayout.binding!!.root.requestFocus()
    }
}
