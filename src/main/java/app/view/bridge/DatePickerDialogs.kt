/*
 * Builds and shows Material date pickers, one for a single day and one for a range, limited to an
 * optional window of allowed days. Each function copies the day, month and year of its Date
 * arguments into UTC calendars. It combines a lower-bound validator and an optional upper-bound
 * validator with CompositeDateValidator.allOf, sets the month to open at and any preselection,
 * then shows the picker under a fixed fragment tag. On confirmation, DatePickerSelectionHandler or
 * DateRangeSelectionHandler turns the picked millis back into Dates for the caller's callback, and
 * both of them log through lazyProvider.
 */
package app.view.bridge

import androidx.core.util.Pair
import app.callbacks2.DebugMessageLambda
import app.callbacks2.EventSaveAction
import app.callbacks2.ResourceLogThunk
import app.di.MessageSupplier
import app.di.StartupLog
import app.security.crypto.DateUtils
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.events.DateRangeActionHandler
import com.jalletia.one.view.fragment.community.events.NavigationLambda
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import io.github.oshai.kotlinlogging.KotlinLogging
import rx.logger

val lazyProvider = KotlinLogging.logger(StartupLog(1))

/**
 * Shows a single-date picker. firstDate is the earliest selectable day and finalDate the optional
 * last one. currentDate is both the preselected day and the month to open at; with no currentDate,
 * the picker opens at the current month with nothing selected.
 */
fun showDatePicker(
    currentDate: Date?,
    firstDate: Date,
    finalDate: Date? = null,
    activity: com.jalletia.one.view.activity.BaseActivity,
    onDateSelected: (Date) -> Unit,
) {
    lazyProvider.debug(ResourceLogThunk(currentDate, 3))

    val calendarConstraintsBuilder =
        CalendarConstraints.Builder()
    val dateValidators =
        ArrayList<CalendarConstraints.DateValidator>()

    // Copies the local calendar day of firstDate into a UTC calendar (day of month, month, year),
    // since the picker works in UTC millis. This calendar keeps the current time
    // of day.
    val utcForCurrentMonth =
        Calendar.getInstance(
            TimeZone.getTimeZone("UTC"),
        )
    val currentDateCal =
        Calendar.getInstance()
    currentDateCal.time = firstDate

    // Fields are only stored by set and are resolved together on the add below, so setting the day
    // before the month does not roll over for a real date such as 31 January.
    utcForCurrentMonth.set(Calendar.DAY_OF_MONTH, currentDateCal.get(Calendar.DAY_OF_MONTH))
    val currentDateCal1 =
        Calendar.getInstance()
    currentDateCal1.time = firstDate

    utcForCurrentMonth.set(Calendar.MONTH, currentDateCal1.get(Calendar.MONTH))
    val currentDateCal2 =
        Calendar.getInstance()
    currentDateCal2.time = firstDate

    utcForCurrentMonth.set(Calendar.YEAR, currentDateCal2.get(Calendar.YEAR))

    // The bound moves back one day because the calendar still carries the current time of day,
    // while picker days are UTC midnights. For firstDate 10 March at 14:30 now, the bound is 9
    // March 14:30 UTC, so 10 March 00:00 passes DateValidatorPointForward and 9 March 00:00 does
    // not.
    utcForCurrentMonth.add(Calendar.DAY_OF_MONTH, -1)
    lazyProvider.debug(DebugMessageLambda(utcForCurrentMonth, 3))

    val firstDateInMillis =
        utcForCurrentMonth.timeInMillis
    val dateValidatorMin =
        DateValidatorPointForward.from(firstDateInMillis)

    dateValidators.add(dateValidatorMin)

    // The upper bound keeps finalDate's day with the current time of day and no shift. For 20
    // March at 14:30, the bound is 20 March 14:30 UTC, so 20 March 00:00 is allowed and 21 March
    // is rejected.
    if (finalDate != null) {
        val utcForEndMonth =
            Calendar.getInstance(
                TimeZone.getTimeZone("UTC"),
            )

        val currentDateCal3 =
            Calendar.getInstance()
        currentDateCal3.time = finalDate

        utcForEndMonth.set(Calendar.DAY_OF_MONTH, currentDateCal3.get(Calendar.DAY_OF_MONTH))

        val currentDateCal4 =
            Calendar.getInstance()
        currentDateCal4.time = finalDate

        utcForEndMonth.set(Calendar.MONTH, currentDateCal4.get(Calendar.MONTH))

        val currentDateCal5 =
            Calendar.getInstance()
        currentDateCal5.time = finalDate

        utcForEndMonth.set(Calendar.YEAR, currentDateCal5.get(Calendar.YEAR))

        lazyProvider.debug(EventSaveAction(utcForEndMonth, 4))

        val finalDateInMillis =
            utcForEndMonth.timeInMillis
        val dateValidatorMax =
            DateValidatorPointBackward.before(finalDateInMillis)

        dateValidators.add(dateValidatorMax)
    }

    val utcForOpeningMonth =
        Calendar.getInstance(
            TimeZone.getTimeZone("UTC"),
        )
    // The opening month falls back to today when nothing is preselected, and the day is pinned to
    // 1 so the value stands for the month.
    val dateToOpenAt =
        currentDate ?: Date()

    utcForOpeningMonth.set(Calendar.DAY_OF_MONTH, 1)
    utcForOpeningMonth.set(Calendar.MONTH, DateUtils.getField(dateToOpenAt, Calendar.MONTH))
    utcForOpeningMonth.set(Calendar.YEAR, DateUtils.getField(dateToOpenAt, Calendar.YEAR))
    calendarConstraintsBuilder.setOpenAt(
        utcForOpeningMonth.timeInMillis,
    )

    // A day is selectable only when every collected validator accepts it.
    val validators =
        CompositeDateValidator.allOf(dateValidators)
    calendarConstraintsBuilder.setValidator(validators)

    val calendarConstraints =
        calendarConstraintsBuilder.build()

    val builder: MaterialDatePicker.Builder<Long> =
        MaterialDatePicker.Builder.datePicker()

    // Preselects currentDate's day, month and year as read through DateUtils.getField; the time of
    // day stays that of the moment the calendar was created.
    if (currentDate != null) {
        val utcForCurrentMonth =
            Calendar.getInstance(
                TimeZone.getTimeZone("UTC"),
            )
        utcForCurrentMonth.set(Calendar.DAY_OF_MONTH, DateUtils.getField(currentDate, Calendar.DAY_OF_MONTH))
        utcForCurrentMonth.set(Calendar.MONTH, DateUtils.getField(currentDate, Calendar.MONTH))
        utcForCurrentMonth.set(Calendar.YEAR, DateUtils.getField(currentDate, Calendar.YEAR))
        builder.setSelection(utcForCurrentMonth.timeInMillis)
    }

    builder.setCalendarConstraints(calendarConstraints)
    val picker =
        builder.build()
    // Only the positive button is wired, so cancelling or dismissing the dialog never reaches
    // onDateSelected.
    picker.addOnPositiveButtonClickListener(DatePickerSelectionHandler(picker, onDateSelected)::invoke)
    picker.show(activity.supportFragmentManager, MainActivity::class.java.name + ".showDatePicker")
}

/**
 * Shows a range picker with the same bounds as showDatePicker, but it opens at startDate's month.
 * When startDate is given, it preselects startDate through endDate; an endDate without a startDate
 * is ignored. onDatesSelected receives the confirmed start and end as Dates.
 */
fun showDateRangePicker(
    startDate: Date?,
    endDate: Date?,
    firstDate: Date,
    finalDate: Date? = null,
    activity: com.jalletia.one.view.activity.BaseActivity,
    onDatesSelected: (Date, Date) -> Unit,
) {
    lazyProvider.debug(DateRangeActionHandler(2, startDate, endDate))
    val calendarConstraintsBuilder =
        CalendarConstraints.Builder()
    val dateValidators =
        ArrayList<CalendarConstraints.DateValidator>()

    // This is the same lower bound as in showDatePicker: firstDate's local day is copied into UTC
    // and moved back one day, so firstDate itself stays selectable.
    val utcForCurrentMonth =
        Calendar.getInstance(
            TimeZone.getTimeZone("UTC"),
        )
    val currentDateCal =
        Calendar.getInstance()
    currentDateCal.time = firstDate

    utcForCurrentMonth.set(Calendar.DAY_OF_MONTH, currentDateCal.get(Calendar.DAY_OF_MONTH))
    val currentDateCal1 =
        Calendar.getInstance()
    currentDateCal1.time = firstDate

    utcForCurrentMonth.set(Calendar.MONTH, currentDateCal1.get(Calendar.MONTH))
    val currentDateCal2 =
        Calendar.getInstance()
    currentDateCal2.time = firstDate

    utcForCurrentMonth.set(Calendar.YEAR, currentDateCal2.get(Calendar.YEAR))

    utcForCurrentMonth.add(Calendar.DAY_OF_MONTH, -1)
    lazyProvider.debug(MessageSupplier(utcForCurrentMonth, 2))

    val dateValidatorMin =
        DateValidatorPointForward.from(utcForCurrentMonth.timeInMillis)
    dateValidators.add(dateValidatorMin)

    // The upper bound sits on finalDate's day without a shift, as in showDatePicker.
    if (finalDate != null) {
        val utcForEndMonth =
            Calendar.getInstance(
                TimeZone.getTimeZone("UTC"),
            )

        val currentDateCal3 =
            Calendar.getInstance()
        currentDateCal3.time = finalDate

        utcForEndMonth.set(Calendar.DAY_OF_MONTH, currentDateCal3.get(Calendar.DAY_OF_MONTH))
        val currentDateCal4 =
            Calendar.getInstance()
        currentDateCal4.time = finalDate

        utcForEndMonth.set(Calendar.MONTH, currentDateCal4.get(Calendar.MONTH))
        val currentDateCal5 =
            Calendar.getInstance()
        currentDateCal5.time = finalDate

        utcForEndMonth.set(Calendar.YEAR, currentDateCal5.get(Calendar.YEAR))
        lazyProvider.debug(NavigationLambda(utcForEndMonth, 5))

        val dateValidatorMax =
            DateValidatorPointBackward.before(utcForEndMonth.timeInMillis)
        dateValidators.add(dateValidatorMax)
    }

    val utcForOpeningMonth =
        Calendar.getInstance(
            TimeZone.getTimeZone("UTC"),
        )
    val dateToOpenAt =
        startDate ?: Date()

    utcForOpeningMonth.set(Calendar.DAY_OF_MONTH, 1)
    utcForOpeningMonth.set(Calendar.MONTH, DateUtils.getField(dateToOpenAt, Calendar.MONTH))
    utcForOpeningMonth.set(Calendar.YEAR, DateUtils.getField(dateToOpenAt, Calendar.YEAR))
    calendarConstraintsBuilder.setOpenAt(
        utcForOpeningMonth.timeInMillis,
    )

    val validators =
        CompositeDateValidator.allOf(dateValidators)
    calendarConstraintsBuilder.setValidator(validators)

    val calendarConstraints =
        calendarConstraintsBuilder.build()

    val builder = MaterialDatePicker.Builder.dateRangePicker()

    if (startDate != null) {
        val utcForStartDate =
            Calendar.getInstance(
                TimeZone.getTimeZone("UTC"),
            )
        utcForStartDate.set(Calendar.DAY_OF_MONTH, DateUtils.getField(startDate, Calendar.DAY_OF_MONTH))
        utcForStartDate.set(Calendar.MONTH, DateUtils.getField(startDate, Calendar.MONTH))
        utcForStartDate.set(Calendar.YEAR, DateUtils.getField(startDate, Calendar.YEAR))

        val utcForEndDate =
            Calendar.getInstance(
                TimeZone.getTimeZone("UTC"),
            )
        // Without an end date the range ends on the start date
        val finalDateForRange =
            endDate ?: startDate
        utcForEndDate.set(Calendar.DAY_OF_MONTH, DateUtils.getField(finalDateForRange, Calendar.DAY_OF_MONTH))
        utcForEndDate.set(Calendar.MONTH, DateUtils.getField(finalDateForRange, Calendar.MONTH))
        utcForEndDate.set(Calendar.YEAR, DateUtils.getField(finalDateForRange, Calendar.YEAR))

        builder.setSelection(Pair(utcForStartDate.timeInMillis, utcForEndDate.timeInMillis))
    }

    builder.setCalendarConstraints(calendarConstraints)
    val picker =
        builder.build()
    // As with the single picker, only confirmation reaches the callback.
    picker.addOnPositiveButtonClickListener(DateRangeSelectionHandler(picker, onDatesSelected)::invoke)
    picker.show(activity.supportFragmentManager, MainActivity::class.java.name + ".showDateRangePicker")
}
