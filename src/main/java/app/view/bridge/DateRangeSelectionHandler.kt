/*
 * Receives the start and end millis confirmed in a range MaterialDatePicker and logs the picker's
 * own selection, with each end defaulting to 0. It then passes the confirmed pair to
 * onRangeSelected as two Dates, start first.
 */
package app.view.bridge

import androidx.core.util.Pair
import app.util.clearField
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date

class DateRangeSelectionHandler(
    val datePicker: MaterialDatePicker<*>,
    val onRangeSelected: (Date, Date) -> Unit,
) : (Pair<Long, Long>) -> Unit {

    override fun invoke(dates: Pair<Long, Long>) {
        val start = clearField(Date(((datePicker.selection as Pair<Long, Long>?)?.first) ?: 0L), 10)
        val end = clearField(Date(((datePicker.selection as Pair<Long, Long>?)?.second) ?: 0L), 10)
        lazyProvider.debug { "showDateRangePicker: selection = $start - $end" }
        onRangeSelected(Date(dates.first), Date(dates.second))
    }
}
