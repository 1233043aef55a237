/*
 * Stores typed hour text on the picker layout padded to two characters, so "7" becomes "07", then
 * logs the layout.
 */
package app.view.bridge

import app.functions.ListFormatSupplier
import com.jalletia.one.viewxt.TimePicker

class TimeInputHandler(
    val pickerLayout: TimePicker.IntervalTimePickerLayout,
) : (String) -> Unit {

    override fun invoke(text: String) {
        pickerLayout.hour = text.padStart(2, '0')
        TimePicker.callbacks.debug(ListFormatSupplier(pickerLayout, 5))
    }
}
