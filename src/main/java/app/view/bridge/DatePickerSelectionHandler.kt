/*
 * Receives the millis confirmed in a single-date MaterialDatePicker and logs the picker's current
 * selection, which is 0 when it has none. It then hands the confirmed value to onDateSelected as a
 * Date.
 */
package app.view.bridge

import app.callbacks2.DetailsLogThunk
import app.util.clearField
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date

class DatePickerSelectionHandler(
    val datePicker: MaterialDatePicker<*>,
    val onDateSelected: (Date) -> Unit,
) : (Long) -> Unit {

    override fun invoke(selection: Long) {
        lazyProvider.debug(
            DetailsLogThunk(
                clearField(
                    Date((datePicker.selection as Long?) ?: 0L),
                    10,
                ),
                4,
            ),
        )
        onDateSelected(Date(selection))
    }
}
