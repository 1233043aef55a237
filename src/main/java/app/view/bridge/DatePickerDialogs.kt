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
 * Shows a single-date picker bounded by firstDate and an optional finalDate, and calls
 * onDateSelected with the confirmed day.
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

    // Copies the local calendar day of firstDate into a UTC calendar (fields 5 DAY_OF_MONTH, 2
    // MONTH, 1 YEAR), since the picker works in UTC millis. This calendar keeps the current time
    // of day.
    val utcForCurrentMonth =
        Calendar.getInstance(
            TimeZone.getTimeZone("UTC"),
        )
    val currentDateCal =
        Calendar.getInstance()
    currentDateCal.time = firstDate

    utcForCurrentMonth.set(5, currentDateCal.get(5))
    val currentDateCal1 =
        Calendar.getInstance()
    currentDateCal1.time = firstDate

    utcForCurrentMonth.set(2, currentDateCal1.get(2))
    val currentDateCal2 =
        Calendar.getInstance()
    currentDateCal2.time = firstDate

    utcForCurrentMonth.set(1, currentDateCal2.get(1))

    // DateValidatorPointForward accepts dates at or after the point, and each day is UTC midnight.
    // Without the step back, firstDate itself would be disabled, because its midnight falls before
    // firstDate at the current time. For example, firstDate 10 Mar gives 9 Mar at the current
    // time, so 10 Mar is the first valid day.
    utcForCurrentMonth.add(5, -1)
    lazyProvider.debug(DebugMessageLambda(utcForCurrentMonth, 3))

    val firstDateInMillis =
        utcForCurrentMonth.timeInMillis
    val dateValidatorMin =
        DateValidatorPointForward.from(firstDateInMillis)

    dateValidators.add(dateValidatorMin)

    // DateValidatorPointBackward.before accepts only dates strictly before the point. The point
    // keeps the current time of day, so finalDate's midnight still passes without a day shift.
    if (finalDate != null) {
        val utcForEndMonth =
            Calendar.getInstance(
                TimeZone.getTimeZone("UTC"),
            )

        val currentDateCal3 =
            Calendar.getInstance()
        currentDateCal3.time = finalDate

        utcForEndMonth.set(5, currentDateCal3.get(5))

        val currentDateCal4 =
            Calendar.getInstance()
        currentDateCal4.time = finalDate

        utcForEndMonth.set(2, currentDateCal4.get(2))

        val currentDateCal5 =
            Calendar.getInstance()
        currentDateCal5.time = finalDate

        utcForEndMonth.set(1, currentDateCal5.get(1))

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
    // The picker opens on day 1 of the month of currentDate, or of today when it is null.
    val dateToOpenAt =
        currentDate ?: Date()

    utcForOpeningMonth.set(5, 1)
    utcForOpeningMonth.set(2, DateUtils.getField(dateToOpenAt, 2))
    utcForOpeningMonth.set(1, DateUtils.getField(dateToOpenAt, 1))
    calendarConstraintsBuilder.setOpenAt(
        utcForOpeningMonth.timeInMillis,
    )

    // allOf requires every validator to pass, so a date must lie inside both bounds.
    val validators =
        CompositeDateValidator.allOf(dateValidators)
    calendarConstraintsBuilder.setValidator(validators)

    val calendarConstraints =
        calendarConstraintsBuilder.build()

    val builder: MaterialDatePicker.Builder<Long> =
        MaterialDatePicker.Builder.datePicker()

    // Preselects the same calendar day in UTC; with no currentDate nothing is preselected.
    if (currentDate != null) {
        val utcForCurrentMonth =
            Calendar.getInstance(
                TimeZone.getTimeZone("UTC"),
            )
        utcForCurrentMonth.set(5, DateUtils.getField(currentDate, 5))
        utcForCurrentMonth.set(2, DateUtils.getField(currentDate, 2))
        utcForCurrentMonth.set(1, DateUtils.getField(currentDate, 1))
        builder.setSelection(utcForCurrentMonth.timeInMillis)
    }

    builder.setCalendarConstraints(calendarConstraints)
    val picker =
        builder.build()
    // The handler needs the built picker, so it can only be attached after build().
    picker.addOnPositiveButtonClickListener(DatePickerSelectionHandler(picker, onDateSelected)::invoke)
    picker.show(activity.supportFragmentManager, MainActivity::class.java.name + ".showDatePicker")
}

/**
 * Range version of showDatePicker, with the same bounds rules; it opens on startDate's month, or
 * today's.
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

    val utcForCurrentMonth =
        Calendar.getInstance(
            TimeZone.getTimeZone("UTC"),
        )
    val currentDateCal =
        Calendar.getInstance()
    currentDateCal.time = firstDate

    utcForCurrentMonth.set(5, currentDateCal.get(5))
    val currentDateCal1 =
        Calendar.getInstance()
    currentDateCal1.time = firstDate

    utcForCurrentMonth.set(2, currentDateCal1.get(2))
    val currentDateCal2 =
        Calendar.getInstance()
    currentDateCal2.time = firstDate

    utcForCurrentMonth.set(1, currentDateCal2.get(1))

    // Same one-day step back as in showDatePicker, so firstDate stays selectable.
    utcForCurrentMonth.add(5, -1)
    lazyProvider.debug(MessageSupplier(utcForCurrentMonth, 2))

    val dateValidatorMin =
        DateValidatorPointForward.from(utcForCurrentMonth.timeInMillis)
    dateValidators.add(dateValidatorMin)

    // No shift is needed here, for the same reason as in showDatePicker.
    if (finalDate != null) {
        val utcForEndMonth =
            Calendar.getInstance(
                TimeZone.getTimeZone("UTC"),
            )

        val currentDateCal3 =
            Calendar.getInstance()
        currentDateCal3.time = finalDate

        utcForEndMonth.set(5, currentDateCal3.get(5))
        val currentDateCal4 =
            Calendar.getInstance()
        currentDateCal4.time = finalDate

        utcForEndMonth.set(2, currentDateCal4.get(2))
        val currentDateCal5 =
            Calendar.getInstance()
        currentDateCal5.time = finalDate

        utcForEndMonth.set(1, currentDateCal5.get(1))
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

    utcForOpeningMonth.set(5, 1)
    utcForOpeningMonth.set(2, DateUtils.getField(dateToOpenAt, 2))
    utcForOpeningMonth.set(1, DateUtils.getField(dateToOpenAt, 1))
    calendarConstraintsBuilder.setOpenAt(
        utcForOpeningMonth.timeInMillis,
    )

    val validators =
        CompositeDateValidator.allOf(dateValidators)
    calendarConstraintsBuilder.setValidator(validators)

    val calendarConstraints =
        calendarConstraintsBuilder.build()

    val builder = MaterialDatePicker.Builder.dateRangePicker()

    // A range is preselected only when startDate is given; endDate alone is ignored.
    if (startDate != null) {
        val utcForStartDate =
            Calendar.getInstance(
                TimeZone.getTimeZone("UTC"),
            )
        utcForStartDate.set(5, DateUtils.getField(startDate, 5))
        utcForStartDate.set(2, DateUtils.getField(startDate, 2))
        utcForStartDate.set(1, DateUtils.getField(startDate, 1))

        val utcForEndDate =
            Calendar.getInstance(
                TimeZone.getTimeZone("UTC"),
            )
        // Without an end date the range ends on the start date
        val finalDateForRange =
            endDate ?: startDate
        utcForEndDate.set(5, DateUtils.getField(finalDateForRange, 5))
        utcForEndDate.set(2, DateUtils.getField(finalDateForRange, 2))
        utcForEndDate.set(1, DateUtils.getField(finalDateForRange, 1))

        // The range is passed as a Pair of UTC millis for start and end.
        builder.setSelection(Pair(utcForStartDate.timeInMillis, utcForEndDate.timeInMillis))
    }

    builder.setCalendarConstraints(calendarConstraints)
    val picker =
        builder.build()
    picker.addOnPositiveButtonClickListener(DateRangeSelectionHandler(picker, onDatesSelected)::invoke)
    picker.show(activity.supportFragmentManager, MainActivity::class.java.name + ".showDateRangePicker")
}
