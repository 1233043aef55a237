/*
 * A Material date picker validator that rejects any date whose weekday name appears in the given
 * list. Weekday names are the long display names in the default locale, read once when the
 * validator is built. Both sides are uppercased with Locale.ROOT, so the match ignores case. Only
 * the original list is written to the parcel. When CREATOR restores the validator, the constructor
 * rebuilds normalizedDays.
 */
package com.jalletia.one.viewxt

import android.os.Parcel
import android.os.Parcelable
import app.di.BackoffMessage
import rx.EventChannel
import rx.LazyFactory
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar
import java.util.Locale

class DateValidatorExcludeDaysOfWeek(@JvmField val excludedDaysOfWeek: ArrayList<String>) :
    CalendarConstraints.DateValidator {
    @JvmField
    val locale: Locale = Locale.getDefault()
    @JvmField
    val observers: EventChannel = LazyFactory.create(BackoffMessage(1))

    @JvmField
    val normalizedDays: ArrayList<String> = ArrayList(excludedDaysOfWeek.size)

    init {
        excludedDaysOfWeek.forEach { day ->
            normalizedDays.add(day.uppercase(Locale.ROOT))
        }

    }

    override fun describeContents(): Int = 0

    /**
     * Example in English: a Saturday gives "SATURDAY", and if the list held "saturday" it
     * normalizes to the same text, so false is returned. If no display name is found, the empty
     * string is used, which matches only an empty list entry.
     */
    override fun isValid(date: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        val displayValue = calendar.getDisplayName(
            Calendar.DAY_OF_WEEK, Calendar.LONG, locale
        )?.uppercase(Locale.ROOT) ?: ""
        observers.send { "isValid: day = $displayValue" }
        return !normalizedDays.contains(displayValue)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(excludedDaysOfWeek)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateValidatorExcludeDaysOfWeek> = ExcludeDaysCreator()
    }

    class ExcludeDaysCreator : Parcelable.Creator<DateValidatorExcludeDaysOfWeek> {
        /**
         * The constructor runs again on the restored list, so normalizedDays comes back without
         * being parcelled.
         */
        override fun createFromParcel(source: Parcel): DateValidatorExcludeDaysOfWeek =
            DateValidatorExcludeDaysOfWeek(arrayListOf<String>().apply {
                source.readStringList(this)
            })


        override fun newArray(size: Int): Array<DateValidatorExcludeDaysOfWeek?> = arrayOfNulls(size)
    }
}
